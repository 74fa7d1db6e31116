package com.fenmelor.account;

import android.view.View;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.fragment.FollowedFragment;
import com.fenmelor.home.fragment.JoinedFragment;
import com.fenmelor.rooms.RoomTestBase;
import com.fenmelor.user.activity.FollowActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/**
 * Lina follows her lounge and Omar's room and joins its fan club; her followed rooms (from Me) show
 * both rows on the screen at once, its Joined tab Omar's room, the back arrow returns to Me, and the
 * second followed row enters Omar's room.
 */
public class FollowedRoomsTest extends RoomTestBase {

    @Test
    public void linaSeesAndEntersTheRoomsSheFollows() {
        asUser(1001, "follow_room", "roomId=2001");
        asUser(1001, "follow_room", "roomId=2002");
        asUser(1001, "join_room", "roomId=2002"); // and joins its fan club while in it
        asUser(1001, "join_room_member", "roomId=2002");
        asUser(1001, "out_room", "roomId=2002");
        signedInEarlier(seededUser(1001));
        launch();
        MeActivity me = Screens.me(program, await(MainActivity.class));
        program.click(me, com.fenmelor.R.id.num_7f0a0c62);
        FollowActivity follow = await(FollowActivity.class);
        program.waitFor("both followed rooms on the screen", () -> texts(follow.getWindow().getDecorView()).contains("Lina's lounge")
                && texts(follow.getWindow().getDecorView()).contains("Cairo nights"));
        Screens.tapText(program, follow, follow.getString(com.fenmelor.R.string.joined_room));
        program.waitFor("the joined room on its page", () -> texts(follow.getWindow().getDecorView()).contains("Cairo nights")
                && !texts(follow.getWindow().getDecorView()).contains("Lina's lounge"));
        program.click(follow, com.fenmelor.R.id.toolBarBack);
        program.waitFor("the followed rooms closed", follow::isFinishing);
        await(MeActivity.class);

        program.click(me, com.fenmelor.R.id.num_7f0a0c62);
        FollowActivity again = await(FollowActivity.class);
        program.settle(600); // taps closer together count as one (CheckUtils.isFastDoubleClick)
        tapRow(again, "Cairo nights");
        awaitRoom(2002);
    }

    /** Holding a followed or a joined room offers to unfollow or leave it; the room does not open under the offer. */
    @Test
    public void holdingARoomOffersToLeaveItWithoutEnteringIt() {
        asUser(1001, "follow_room", "roomId=2002");
        asUser(1001, "join_room", "roomId=2002");
        asUser(1001, "join_room_member", "roomId=2002");
        asUser(1001, "out_room", "roomId=2002");
        signedInEarlier(seededUser(1001));
        launch();
        MeActivity me = Screens.me(program, await(MainActivity.class));
        program.click(me, com.fenmelor.R.id.num_7f0a0c62);
        FollowActivity follow = await(FollowActivity.class);
        FollowedFragment followed = awaitFragment(follow, FollowedFragment.class);
        program.hold(awaitRowShowing(followed::getView, "Cairo nights"), 800);
        View unfollow = awaitDialogWith(com.fenmelor.R.id.lv_content_dialog);
        Screens.tapText(program, unfollow, follow.getString(com.fenmelor.R.string.cancel));
        program.waitFor("the offer closed", () -> !unfollow.isShown());

        Screens.tapText(program, follow, follow.getString(com.fenmelor.R.string.joined_room));
        JoinedFragment joined = awaitFragment(follow, JoinedFragment.class);
        program.hold(awaitRowShowing(joined::getView, "Cairo nights"), 800);
        View leave = awaitDialogWith(com.fenmelor.R.id.lv_content_dialog);
        program.waitFor("the offer to leave", () -> texts(leave).contains(follow.getString(com.fenmelor.R.string.out_member)));
        program.settle(1000);
        assertSame(follow, program.top());
        assertFalse(program.history().contains("RoomActivity"));
    }
}

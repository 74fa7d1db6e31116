package com.fenmelor.hub;

import com.fenmelor.social.Screens;

import android.app.Dialog;

import com.fenmelor.R;
import com.fenmelor.home.activity.FollowOnlineActivity;
import com.fenmelor.home.activity.JoinOnlineActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.RelatedFragment;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomInfoGuestDialog;
import com.fenmelor.rooms.RoomTestBase;

import org.junit.Test;

/**
 * Lina follows Cairo nights and joins its membership in the room, then keeps the room and goes
 * back to Main: pulled to refresh, the rooms tab's Related page shows the joined room with people in it and the friends
 * in rooms, each with the friend's picture; "more" on the followed rooms lists the rooms she follows, and "more" on the joined rooms
 * lists the rooms she joined as a member.
 */
public class RoomsOnlineTest extends RoomTestBase {
    @Test
    public void followedAndJoinedRoomsListTheServersRooms() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.id_room_info_follow_join_bt);
        program.waitFor("the follow on the server", () -> seededUser(1001).followedRooms.contains(2002L));
        program.click(room, R.id.id_room_info_bg);
        RoomInfoGuestDialog profile = awaitFragment(room, RoomInfoGuestDialog.class);
        program.click(program.call(profile::getView), R.id.actionLayout);
        Dialog join = program.awaitDialog();
        program.click(program.call(() -> join.getWindow().getDecorView()), R.id.tv_sure_dialog);
        program.waitFor("the membership on the server", () -> seededUser(1001).memberRooms.contains(2002L));
        program.onMain(() -> profile.getDialog().onBackPressed());
        program.waitFor("the room profile closed", () -> !profile.isAdded());
        program.click(room, R.id.id_room_info_more_bt);   // a chat room's close control (ic_room_close_sud is the game room's)
        program.click(room, R.id.tv_keep_room_bt);

        MainActivity main = await(MainActivity.class);
        // the rooms tab shows its game-room tip once; she closes it by tapping it
        program.waitFor("the game-room tip", () -> {
            android.widget.PopupWindow tip = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
            return tip != null && tip.isShowing() && tip.getContentView().findViewById(R.id.game_room_layout) != null;
        });
        program.click(program.call(() -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView()), R.id.game_room_layout);
        Screens.tab(program, main, 1, FeedFragment.class);
        // the Related page: its title
        com.fenmelor.account.Screens.tapText(program, () -> main.getWindow().getDecorView(), "Following");
        program.waitFor("the Related page", () -> Screens.page(main, RelatedFragment.class) != null);
        // the page shows what it loaded before: she pulls it to refresh
        program.swipe(program.call(() -> Screens.page(main, RelatedFragment.class).findViewById(R.id.refreshLayout)), 0, 900);
        program.waitFor("the joined room on the page's strip", () -> Screens.rowShowing(
                Screens.page(main, RelatedFragment.class).findViewById(R.id.joinRecyclerView), "Cairo nights") != null);
        // Omar, her friend, sits in Cairo nights: the page lists him
        program.waitFor("the friend in a room on the page", () -> Screens.rowShowing(
                Screens.page(main, RelatedFragment.class).findViewById(R.id.friendRecyclerView), "Omar") != null);
        // he wears no dress: his row shows his own picture
        program.waitFor("Omar's picture on his row", () -> ((android.widget.ImageView) Screens.rowShowing(Screens.page(main, RelatedFragment.class)
                .findViewById(R.id.friendRecyclerView), "Omar").findViewById(R.id.iv_head_pic)).getDrawable() != null);
        program.click(program.call(() -> Screens.page(main, RelatedFragment.class)), R.id.followMoreText);

        FollowOnlineActivity follows = await(FollowOnlineActivity.class);
        program.waitFor("the followed room", () -> Screens.rowShowing(
                follows.findViewById(R.id.recyclerView), "Cairo nights") != null);
        program.onMain(follows::onBackPressed);
        await(MainActivity.class);

        program.click(program.call(() -> Screens.page(main, RelatedFragment.class)), R.id.joinMoreText);
        JoinOnlineActivity joins = await(JoinOnlineActivity.class);
        program.waitFor("the joined room", () -> Screens.rowShowing(
                joins.findViewById(R.id.recycler_view), "Cairo nights") != null);
    }
}

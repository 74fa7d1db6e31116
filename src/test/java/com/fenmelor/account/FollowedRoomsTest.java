package com.fenmelor.account;

import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.rooms.RoomTestBase;
import com.fenmelor.user.activity.FollowActivity;

import org.junit.Test;

/** U6: Lina follows Omar's room from inside it, leaves it, opens her followed rooms from Me and sees it. */
public class FollowedRoomsTest extends RoomTestBase {

    @Test
    public void linaSeesTheRoomSheFollows() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.id_room_info_follow_join_bt);
        program.waitFor("the follow on the server", () -> seededUser(1001).followedRooms.contains(2002L));
        program.click(room, R.id.id_room_info_more_bt);
        program.click(room, R.id.tv_keep_room_bt);
        MainActivity main = await(MainActivity.class);
        // the rooms tab shows its game-room tip once; she closes it by tapping it
        program.waitFor("the game-room tip", () -> {
            PopupWindow tip = shadowOf(app).getLatestPopupWindow();
            return tip != null && tip.isShowing() && tip.getContentView().findViewById(R.id.game_room_layout) != null;
        });
        program.click(program.call(() -> shadowOf(app).getLatestPopupWindow().getContentView()), R.id.game_room_layout);
        program.click(Screens.me(program, main), R.id.num_7f0a0c62);
        FollowActivity follow = await(FollowActivity.class);
        Screens.awaitText(program, follow, "Cairo nights");
    }
}

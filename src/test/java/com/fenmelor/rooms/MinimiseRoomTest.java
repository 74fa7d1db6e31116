package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;
import org.robolectric.Shadows;

/** "keep" minimises the room: the screen closes, the user stays a member, and comes back by a tap on the room in the rooms tab. */
public class MinimiseRoomTest extends RoomTestBase {

    @Test
    public void keepTheRoomAndComeBack() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.id_room_info_more_bt);
        program.click(room, R.id.tv_keep_room_bt);
        MainActivity main = await(MainActivity.class);
        program.settle(500);
        assertEquals(2002, AudioRoomManager.getInstance().getRoomId());
        assertEquals(true, serverRoom(2002).members.contains(1001L));
        // the rooms tab tells her once of game rooms (GameHintNotice): she taps the tip away
        program.clickWhenShown("the game rooms tip", () -> {
            android.widget.PopupWindow tip = Shadows.shadowOf(app).getLatestPopupWindow();
            return tip == null || !tip.isShowing() ? null : tip.getContentView().findViewById(R.id.game_room_layout);
        });
        program.waitFor("the tip closed", () -> !Shadows.shadowOf(app).getLatestPopupWindow().isShowing());

        tapRoomInList(main, "Cairo nights");
        RoomActivity again = await(RoomActivity.class);
        assertNotSame(room, again);
        program.waitFor("the room's title on screen", () -> onScreen(again, "Cairo nights"));
        assertEquals(true, serverRoom(2002).members.contains(1001L));
    }
}

package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/** R1: "keep" minimises the room: the screen closes, the user stays a member, and can come back. */
public class MinimiseRoomTest extends RoomTestBase {

    @Test
    public void keepTheRoomAndComeBack() {
        RoomActivity room = enterByJoin(1001, 2002);
        program.click(room, R.id.ic_room_close_sud);
        program.click(room, R.id.tv_keep_room_bt);
        MainActivity main = await(MainActivity.class);
        program.settle(500);
        assertEquals(2002, AudioRoomManager.getInstance().getRoomId());
        assertEquals(true, serverRoom(2002).members.contains(1001L));

        program.onMain(() -> AudioRoomManager.getInstance().joinRoom(main, 2002, "", 1));
        RoomActivity again = await(RoomActivity.class);
        program.waitFor("the room's title on screen", () -> onScreen(again, "Cairo nights"));
        assertEquals(true, serverRoom(2002).members.contains(1001L));
    }
}

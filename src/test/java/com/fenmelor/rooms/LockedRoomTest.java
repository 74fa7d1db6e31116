package com.fenmelor.rooms;

import static org.junit.Assert.assertFalse;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/** R1: a locked room refuses a wrong password (140022) and lets the user in with the right one. */
public class LockedRoomTest extends RoomTestBase {

    @Test
    public void enterALockedRoomWithItsPassword() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);

        program.onMain(() -> AudioRoomManager.getInstance().joinRoom(main, 2003, "9999", 1));
        program.settle(1000);
        assertFalse(serverRoom(2003).members.contains(1001L));
        assertFalse(program.history().contains("RoomActivity"));

        program.onMain(() -> AudioRoomManager.getInstance().joinRoom(main, 2003, "1234", 1));
        RoomActivity room = await(RoomActivity.class);
        program.waitFor("the member joined on the server", () -> serverRoom(2003).members.contains(1001L));
        program.waitFor("the room's title on screen", () -> onScreen(room, "Quiet corner"));
    }
}

/*
 * Checks that joining room 2002 adds user 1001 to the stub server's members and shows the room's
 * title, and that leaving through the room info menu removes her and resets the app's current
 * room.
 */
package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/** A user enters a room (the server adds the member, the screen shows the room), then leaves it. */
public class EnterRoomTest extends RoomTestBase {

    @Test
    public void enterTheRoomThenLeaveIt() {
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.Room cairo = serverRoom(2002);
        // Membership is polled because the join request completes after the screen opens.
        program.waitFor("the member joined on the server", () -> cairo.members.contains(1001L));
        program.waitFor("the room's title on screen", () -> onScreen(room, "Cairo nights"));

        program.click(room, R.id.id_room_info_more_bt);
        program.click(room, R.id.tv_finish_room_bt);
        await(MainActivity.class);
        program.waitFor("the member left on the server", () -> !cairo.members.contains(1001L));
        assertTrue(room.isFinishing() || room.isDestroyed());
        // A room id of -1 means the app no longer holds any current room.
        assertEquals(-1, AudioRoomManager.getInstance().getRoomId());
    }
}

package com.fenmelor.rooms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/** R3: a member taps a free seat and takes it on the server, switches the own microphone from the bottom bar, then leaves the seat from the own user card. */
public class MicSeatTest extends RoomTestBase {

    @Test
    public void takeAFreeSeatThenLeaveIt() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.Room cairo = serverRoom(2002);

        // the owner locks the fourth seat: the room hears it
        asUser(1002, "lock_mic", "roomId=2002&index=4");
        program.waitFor("the fourth seat locked in the app", () -> AudioRoomManager.getInstance().getMicInfoList().get(3).getMicState() == 2);

        tapSeat(room, 1);
        program.waitFor("Lina on seat 1 on the server", () -> cairo.mics[1] == 1001L);
        program.waitFor("the app knows it is on the mic", () -> AudioRoomManager.getInstance().isOnMic());
        program.waitFor("the talk button in the bottom bar", () -> room.findViewById(R.id.iv_open_talk).isShown());
        boolean talking = AudioRoomManager.getInstance().isOpenTalk();
        program.click(room, R.id.iv_open_talk);
        program.waitFor("the own microphone switched", () -> AudioRoomManager.getInstance().isOpenTalk() != talking);

        tapSeat(room, 1);
        program.waitFor("the own user card", () -> room.findViewById(R.id.tv_user_card_menu_up_down).isShown());
        program.settle(600); // a second tap within half a second counts as a double click
        program.click(room, R.id.tv_user_card_menu_up_down);
        program.waitFor("seat 1 free on the server", () -> cairo.mics[1] == 0);
        program.waitFor("the app knows it left the mic", () -> !AudioRoomManager.getInstance().isOnMic());
        assertTrue(cairo.members.contains(1001L));
        assertFalse(program.call(() -> room.findViewById(R.id.iv_open_talk).isShown()));
    }
}

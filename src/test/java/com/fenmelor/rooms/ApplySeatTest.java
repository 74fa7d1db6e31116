package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** R3: in a room whose seats go by application, a guest's tap on a seat queues her until the owner seats her. */
public class ApplySeatTest extends RoomTestBase {

    @Test
    public void aGuestWaitsForTheOwnerToSeatHer() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.Room cairo = serverRoom(2002);
        asUser(1002, "room_apply_mic_model", "roomId=2002&applyMicModel=2");
        program.waitFor("the room in application mode", () -> AudioRoomManager.getInstance().isApplyMicRoom());

        tapSeat(room, 1);
        program.waitFor("the request told", () ->
                app.getString(R.string.text_room_apply_up_mic_waiting_toast).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, cairo.mics[1]);
        assertFalse(AudioRoomManager.getInstance().isOnMic());

        String queue = asUser(1002, "room_apply_mic_users", "roomId=2002&pageNo=1&pageSize=20");
        assertTrue(queue, queue.contains("Lina"));
        asUser(1002, "agree_up_room_mic", "roomId=2002&userId=1001");
        program.waitFor("Lina seated by the owner", () -> AudioRoomManager.getInstance().isOnMic());
    }
}

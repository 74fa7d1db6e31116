package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * R10: the owner switches the room to video in the owner menu's room modes, the preview shows
 * the room's title, the owner renames it and goes live: after the count-down the server's room is a
 * broadcasting video room and the app is live.
 */
public class GoLiveTest extends RoomPlayBase {

    @Test
    public void ownerGoesLiveFromThePreview() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterRoom(1001, 2001);
        // the owner's menu, its room modes (the server's, video among them as Lina is a host): video
        chooseVideoLive(room);
        program.waitFor("the preview", () -> room.findViewById(0x7f0a0a74) != null
                && "Lina's lounge".equals(((EditText) room.findViewById(0x7f0a0a74)).getText().toString()));
        EditText title = room.findViewById(0x7f0a0a74); // the preview's title input
        assertTrue(program.call(() -> room.findViewById(R.id.open_live).isEnabled()));

        program.onMain(() -> title.setText("Lina live"));
        program.click(room, R.id.open_live);
        program.waitFor("the broadcast", () -> AudioRoomManager.getInstance().isStartLive());

        StubState.Room r = server.rooms().stream().filter(x -> x.roomId == 2001).findFirst().get();
        assertEquals(15, r.roomType);
        assertEquals(1, r.videoLive);
        assertEquals("Lina live", r.roomTitle);
        assertTrue(AudioRoomManager.getInstance().isLiveRoom());
        assertEquals(View.VISIBLE, (int) program.call(() -> room.findViewById(R.id.live_container).getVisibility()));
    }
}

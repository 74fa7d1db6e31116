package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.fenmelor.base.PreviewOpenEvent;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/**
 * R10: the owner switches the room to video (the mode picker's PreviewOpenEvent), the preview shows
 * the room's title, the owner renames it and goes live: after the count-down the server's room is a
 * broadcasting video room and the app is live.
 */
public class GoLiveTest extends RoomPlayBase {

    @Test
    public void ownerGoesLiveFromThePreview() {
        RoomActivity room = enterRoom(1001, 2001);
        program.onMain(() -> EventBus.getDefault().post(new PreviewOpenEvent(1)));
        program.settle(300);
        EditText title = room.findViewById(0x7f0a0a74); // the preview's title input
        assertEquals("Lina's lounge", program.call(() -> title.getText().toString()));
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

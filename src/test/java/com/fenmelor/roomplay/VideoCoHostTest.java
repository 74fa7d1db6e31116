package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * Omar broadcasts and lets guests join him on video; Lina, in his room, taps the apply button
 * (an icon, not the host's word; microphone allowed) and goes up beside the host: seat 2 of the room is hers on the server, and
 * her app's seats show her once.
 */
public class VideoCoHostTest extends RoomPlayBase {

    @Test
    public void guestJoinsTheHostOnVideo() {
        asUser(1002, "begin_room_video_live", "roomId=2002&roomTagId=2&roomTitle=Cairo%20live");
        asUser(1002, "room_video_apply_mic_switch", "roomId=2002&state=1");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterRoom(1001, 2002);
        assertTrue(AudioRoomManager.getInstance().isOpenVideoApply());

        // a guest's apply button is the icon; the word "Applications" is the host's
        program.waitFor("the apply button", () -> room.findViewById(R.id.apply_layout).getVisibility() == View.VISIBLE
                && room.findViewById(R.id.apply_icon).isShown() && !room.findViewById(R.id.apply_tv).isShown());
        program.click(room, R.id.apply_layout);

        StubState.Room r = server.rooms().stream().filter(x -> x.roomId == 2002).findFirst().get();
        program.waitFor("Lina beside the host", () -> r.mics[1] == 1001);
        program.waitFor("Lina on a seat in the app", () -> seated(1001) > 0);
        program.settle(1500); // the room's messages about her going up have come
        assertEquals("Lina on one seat", 1, seated(1001));
    }
}

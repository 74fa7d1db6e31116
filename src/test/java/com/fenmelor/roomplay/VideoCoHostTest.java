package com.fenmelor.roomplay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.SettingsTieLineActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * R12: Omar broadcasts and lets guests join him on video; Lina, in his room, taps the apply button
 * (microphone allowed) and goes up beside the host: seat 1 of the room is hers on the server, and
 * her app's seats show her.
 */
public class VideoCoHostTest extends RoomPlayBase {

    @Test
    public void guestJoinsTheHostOnVideo() {
        asUser(1002, "begin_room_video_live", "roomId=2002&roomTagId=2&roomTitle=Cairo%20live");
        asUser(1002, "room_video_apply_mic_switch", "roomId=2002&state=1");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterRoom(1001, 2002);
        assertTrue(AudioRoomManager.getInstance().isOpenVideoApply());

        program.waitFor("the apply button", () -> room.findViewById(R.id.apply_layout).getVisibility() == View.VISIBLE);
        program.click(room, R.id.apply_layout);

        StubState.Room r = server.rooms().stream().filter(x -> x.roomId == 2002).findFirst().get();
        program.waitFor("Lina beside the host", () -> r.mics[1] == 1001);
        program.waitFor("Lina on a seat in the app", () -> AudioRoomManager.getInstance().getMicInfoList().stream()
                .anyMatch(m -> m.getUser() != null && m.getUser().getUserId() == 1001));
    }

    /** Omar, live in his room, turns on reviewing applications in the co-hosting settings: Lina's is queued. */
    @Test
    public void hostReviewsApplications() {
        asUser(1002, "begin_room_video_live", "roomId=2002&roomTagId=2&roomTitle=Cairo%20live");
        asUser(1002, "room_video_apply_mic_switch", "roomId=2002&state=1");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterRoom(1002, 2002);
        program.clickWhenShown("the apply button", () -> shown(room.findViewById(R.id.apply_layout)));
        program.clickWhenShown("the settings button", () -> room.getSupportFragmentManager().findFragmentByTag("ApplyTieLineHost") == null ? null
                : shown(room.getSupportFragmentManager().findFragmentByTag("ApplyTieLineHost").getView().findViewById(R.id.settingsButton)));
        SettingsTieLineActivity settings = await(SettingsTieLineActivity.class);
        program.settle(500);
        program.click(settings, R.id.secondIcon);

        StubState.Room r = server.rooms().stream().filter(x -> x.roomId == 2002).findFirst().get();
        program.waitFor("reviewing on the server", () -> r.videoApplyMicModel == 1);
        program.waitFor("reviewing in the app", () -> AudioRoomManager.getInstance().isVideoApplyMicModel());
        asUser(1001, "join_room", "roomId=2002");
        try {
            asUser(1001, "up_room", "roomId=2002&index=1");
            throw new IllegalStateException("Lina went up without review");
        } catch (AssertionError queued) {
            assertTrue(queued.getMessage().contains("140053"));
        }
        assertTrue(r.applies.contains(1001L));
        assertTrue(r.mics[1] != 1001);
    }
}

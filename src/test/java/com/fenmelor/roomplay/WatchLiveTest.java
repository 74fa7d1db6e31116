package com.fenmelor.roomplay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * Watching: Omar broadcasts from his room; Lina enters it and sees the video room: the live
 * picture instead of the voice room's background, the broadcast on, Omar's video on top (not the card
 * saying the host is away). Omar leaves: she sees the live over and its line.
 */
public class WatchLiveTest extends RoomPlayBase {

    @Test
    public void enterABroadcastingVideoRoom() {
        asUser(1002, "join_room", "roomId=2002");
        asUser(1002, "begin_room_video_live", "roomId=2002&roomTagId=2&roomTitle=Cairo%20live");
        RoomActivity room = enterRoom(1001, 2002);

        assertTrue(AudioRoomManager.getInstance().isLiveRoom());
        assertTrue(AudioRoomManager.getInstance().isStartLive());
        assertFalse(AudioRoomManager.getInstance().isHost());
        assertTrue(program.call(() -> room.findViewById(R.id.live_container).isShown()));
        assertFalse(program.call(() -> room.findViewById(R.id.ivDefaultBg).isShown()));
        assertTrue(program.describe(room).contains("Cairo live"));
        android.view.ViewGroup live = room.findViewById(R.id.live_container);
        program.waitFor("Omar's video on top of the live picture", () -> {
            android.view.View top = null;
            for (int i = 0; i < live.getChildCount(); i++) {
                if (live.getChildAt(i).getVisibility() == android.view.View.VISIBLE) top = live.getChildAt(i);
            }
            return top != null && (top.getId() == R.id.live_remote_view || top.getId() == R.id.live_remote_pk_view) // his video view
                    && top.getWidth() > 0 && top.isShown();
        });

        asUser(1002, "out_room", "roomId=2002");
        program.waitFor("the live over for Lina", () -> !AudioRoomManager.getInstance().isStartLive()
                && room.findViewById(R.id.live_not_start_view) != null && room.findViewById(R.id.live_not_start_view).isShown());
        String away = room.getString(R.string.live_host_away);
        awaitShown(room, v -> v instanceof android.widget.TextView && away.equals(((android.widget.TextView) v).getText().toString())
                && v.getWidth() > 0);
    }
}

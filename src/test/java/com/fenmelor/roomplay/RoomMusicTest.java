package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.playlist.PlayListActivity;
import com.fenmelor.room.dialog.RoomCommonDialog;
import com.fenmelor.room.slice.RoomMusicSlice;
import com.lee.module_base.base.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/**
 * R19: the side panel's music entry (BaseEvent 1012 with RoomMusicSlice) opens the music panel in a
 * room dialog; with no play list saved on the phone it says so, and "add" leads to the play lists.
 * (Songs are the phone's own files: nothing of the server is involved.)
 */
public class RoomMusicTest extends RoomPlayBase {

    @Test
    public void musicPanelWithoutPlayListsLeadsToThePlayLists() {
        RoomActivity room = enterRoom(1001, 2001);
        program.onMain(() -> EventBus.getDefault().post(new BaseEvent<>(1012, RoomMusicSlice.class)));
        RoomCommonDialog<?> dialog = awaitFragment(room, RoomCommonDialog.class);
        View panel = dialog.getView();
        program.waitFor("the empty text", () -> panel.findViewById(R.id.music_empty).isShown());
        assertEquals(room.getString(R.string.room_music_play_list_empty),
                program.call(() -> ((android.widget.TextView) panel.findViewById(R.id.music_empty)).getText().toString()));
        program.click(panel, R.id.music_add);
        await(PlayListActivity.class);
    }
}

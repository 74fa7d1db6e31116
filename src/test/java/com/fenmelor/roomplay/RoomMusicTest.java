package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.activity.playlist.PlayListActivity;
import com.fenmelor.room.activity.playlist.PlayListCreateActivity;
import com.fenmelor.room.activity.playlist.PlayListInfoActivity;
import com.fenmelor.room.activity.playlist.PlayListLocalSongActivity;
import com.fenmelor.room.dialog.RoomCommonDialog;

import org.junit.Test;

/**
 * The room menu's music entry opens the music panel in a room dialog; with no play list saved
 * on the phone it says so, and "add" leads to the play lists, where the user makes a new one by
 * typing its name: the play lists show it; it gets a song of the phone's music.
 * (Songs are the phone's own files: nothing of the server is involved.)
 */
public class RoomMusicTest extends RoomPlayBase {

    @Test
    public void musicPanelWithoutPlayListsLeadsToANewPlayList() {
        program.putSong("Desert Rose", "Sting", 30);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        RoomActivity room = enterRoom(1001, 2001);
        fromMenu(room, R.string.music); // the side panel's music entry shows only while music plays
        RoomCommonDialog<?> dialog = awaitFragment(room, RoomCommonDialog.class);
        View panel = dialog.getView();
        program.waitFor("the empty text", () -> panel.findViewById(R.id.music_empty).isShown());
        assertEquals(room.getString(R.string.room_music_play_list_empty),
                program.call(() -> ((android.widget.TextView) panel.findViewById(R.id.music_empty)).getText().toString()));
        program.click(panel, R.id.music_add);

        PlayListActivity lists = await(PlayListActivity.class);
        RecyclerView rows = lists.findViewById(R.id.recyclerView);
        // the "new play list" row under the (empty) lists: the list's footer, in its holder
        program.waitFor("the new play list row", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        program.clickWhenShown("the new play list row's first view", () -> {
            View row = rows.getLayoutManager().findViewByPosition(0);
            return row == null ? null : ((ViewGroup) row).getChildAt(0);
        });
        PlayListCreateActivity create = await(PlayListCreateActivity.class);
        program.onMain(() -> ((EditText) create.findViewById(R.id.tvName)).setText("Road trip"));
        program.click(create, R.id.toolBarMenu);
        program.waitFor("the new play list", () -> create.isFinishing() && lists.findViewById(R.id.recyclerView) != null
                && rows.getAdapter().getItemCount() == 2);
        awaitRowShowing(lists, "Road trip");

        // the play list gets a song of the phone's own music
        tapRow(lists, "Road trip");
        PlayListInfoActivity info = await(PlayListInfoActivity.class);
        program.click(info, R.id.firstTextView);
        PlayListLocalSongActivity local = await(PlayListLocalSongActivity.class);
        tapRow(local, "Desert Rose");
        program.click(local, R.id.textView);
        program.waitFor("the song added", local::isFinishing);
        awaitRowShowing(info, "Desert Rose");
    }
}

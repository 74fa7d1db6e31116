package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenmelor.login.activity.PicCropActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Test;

/**
 * The owner switches the room to video in the owner menu's room modes, the preview shows
 * the room's title, the owner renames it and goes live: after the count-down the server's room is a
 * broadcasting video room and the app is live; the cover chosen from the gallery in the preview is the
 * room's new cover on the server. Switching back to 8 seats ends the live (LiveEndsTest: so does the host leaving).
 */
public class GoLiveTest extends RoomPlayBase {

    @Test
    public void ownerGoesLiveFromThePreview() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        program.putPicture("cover.jpg", 0x2266aa);
        RoomActivity room = enterRoom(1001, 2001);
        StubState.Room r = server.rooms().stream().filter(x -> x.roomId == 2001).findFirst().get();
        String oldCover = r.roomPicUrl;
        chooseVideoLive(room);
        program.waitFor("the preview", () -> room.findViewById(0x7f0a0a74) != null
                && "Lina's lounge".equals(((EditText) room.findViewById(0x7f0a0a74)).getText().toString()));
        EditText title = room.findViewById(0x7f0a0a74); // the preview's title input
        assertTrue(program.call(() -> room.findViewById(R.id.open_live).isEnabled()));

        // the cover from the gallery
        program.settle(1100);
        program.click(room, R.id.avatar);
        program.click(await(PicCropActivity.class), R.id.tv_save);
        await(RoomActivity.class);

        program.onMain(() -> title.setText("Lina live"));
        program.settle(1100);
        program.click(room, R.id.open_live);
        program.waitFor("the broadcast", () -> AudioRoomManager.getInstance().isStartLive());

        assertEquals(15, r.roomType);
        assertEquals(1, r.videoLive);
        assertEquals("Lina live", r.roomTitle);
        assertTrue(AudioRoomManager.getInstance().isLiveRoom());
        assertEquals(View.VISIBLE, (int) program.call(() -> room.findViewById(R.id.live_container).getVisibility()));
        program.waitFor("the new cover on the server", () -> !oldCover.equals(r.roomPicUrl));
        program.waitFor("the app keeps the new cover", () -> r.roomPicUrl.equals(AudioRoomManager.getInstance().getRoomInfoBean().getRoomPicUrl()));

        // back to 8 seats: the app asks the server for a PK invite it sent (none) and switches
        chooseMode(room, "8 seats");
        Dialog sure = program.awaitDialog();
        program.click(program.call(() -> sure.getWindow().getDecorView()), R.id.tv_sure_dialog);
        program.waitFor("the room back to 8 seats on the server", () -> r.roomType == 0);
        assertEquals(0, r.videoLive);
        program.waitFor("the app's room back to 8 seats", () -> AudioRoomManager.getInstance().getRoomType() == 0);
    }
}

/*
 * Takes the owner of room 2001 live on video, waits until the stub server's room reports the
 * broadcast, then has her leave by the room menu's finish button. Once the home screen shows, it
 * checks that the server's room has dropped its live flag.
 */
package com.fenmelor.roomplay;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/** The live flag goes when the host leaves her live room (a JVM of its own: the program keeps static state). */
public class LiveEndsTest extends RoomPlayBase {

    @Test
    public void theLiveEndsWhenTheHostLeaves() {
        // Only camera and microphone are granted, since no cover is picked from the gallery here.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RoomActivity room = enterRoom(1001, 2001);
        StubState.Room r = server.rooms().stream().filter(x -> x.roomId == 2001).findFirst().get();
        chooseVideoLive(room);
        program.settle(1100);
        program.click(room, R.id.open_live);
        program.waitFor("the broadcast on the server", () -> r.videoLive == 1);

        program.settle(1100);
        program.click(room, R.id.id_room_info_more_bt);
        program.click(room, R.id.tv_finish_room_bt);
        await(com.fenmelor.home.activity.MainActivity.class);
        program.waitFor("the live over on the server", () -> r.videoLive == 0);
    }
}

package com.fenmelor.games;

import com.fenmelor.start.StartTestBase;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/** Tests that end in a voice room (RoomActivity). */
public abstract class InRoomBase extends StartTestBase {

    @Before
    public void mediaAsOnADevice() {
        // A device's MediaPlayer refuses an empty path with an IOException (the room background
        // clears its video view that way); Robolectric's needs to be told.
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException("no such file"));
    }
}

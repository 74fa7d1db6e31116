package com.fenmelor.rooms;

import com.fenmelor.room.activity.RoomActivity;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;

/** Noor rides the Night comet (her car in use, in the seed): entering a room plays it. */
public class OwnCarTest extends RoomTestBase {

    @Test
    public void theUsersOwnCarPlaysWhenSheEnters() throws Exception {
        RoomActivity room = enterByJoin(1101, 2002);
        SVGAImageView player = carPlayer(room);
        program.waitFor("her car's animation", () -> player.getVideoItem() != null);
    }
}

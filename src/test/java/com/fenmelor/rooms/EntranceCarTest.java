package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmelor.room.activity.RoomActivity;
import com.lee.module_base.utils.PathUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;

import java.io.File;

/**
 * Noor rides the Night comet into the room Lina is in: the room hears her join, fetches the
 * car's animation from the server, plays it, and the entrance layer hides when it ends.
 */
public class EntranceCarTest extends RoomTestBase {

    @Test
    public void aRiderEntersWithHerCar() throws Exception {
        RoomActivity room = enterByJoin(1001, 2002);
        // Noor's car in use is in the seed
        SVGAImageView player = carPlayer(room);

        assertNull(program.call(player::getVideoItem));

        asUser(1101, "join_room", "roomId=2002");
        // A one-second play may end between two looks: what stays is the movie the player
        // decoded, its picture cleared at the end, and the layer hidden by the empty queue.
        program.waitFor("the car's animation played and its layer hidden", () -> player.getVideoItem() != null
                && ((SVGADrawable) player.getDrawable()).getCleared() && !player.isShown());
        assertEquals(10, player.getVideoItem().getFrames());
        assertTrue(new File(PathUtils.getPathBG(), "72.svga").length() > 0);
    }
}

package com.fenmelor.rooms;

import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.stub.server.StubState;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;

/** R7: Lina rides the Night comet (her car in use, from her profile): entering a room plays it. */
public class OwnCarTest extends RoomTestBase {

    @Test
    public void theUsersOwnCarPlaysWhenSheEnters() throws Exception {
        StubState.User lina = seededUser(1001);
        synchronized (server.state()) {
            lina.goods.put(72L, System.currentTimeMillis() + 86_400_000L);
            lina.worn.add(72L);
        }
        RoomActivity room = enterByJoin(1001, 2002);
        SVGAImageView player = carPlayer(room);
        program.waitFor("her car's animation", () -> player.getVideoItem() != null);
    }
}

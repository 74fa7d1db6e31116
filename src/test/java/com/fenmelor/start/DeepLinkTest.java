package com.fenmelor.start;

import static org.junit.Assert.assertEquals;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.rooms.RoomTestBase;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

import java.util.Arrays;

/**
 * A link followed in another app starts the program, which opens Main with nothing left below
 * it; a room link followed while Main is open takes the user into the room from the one Main.
 */
public class DeepLinkTest extends RoomTestBase {

    @Test
    public void roomLinkOpensTheRoomOverTheOneMain() {
        signedInEarlier(seededUser(1001));
        program.openLink("dido://app");
        await(MainActivity.class);
        assertEquals(Arrays.asList("MainActivity"), program.open());
        program.waitFor("the refreshed user", () -> "Lina".equals(UserManager.getInstance().getUserBean().nickName));

        program.openLink("dido://app?fromType=room&id=2002");

        await(RoomActivity.class);
        program.waitFor("the linked room joined", () -> AudioRoomManager.getInstance().getRoomId() == 2002);
        assertEquals(Arrays.asList("MainActivity", "RoomActivity"), program.open());
    }
}

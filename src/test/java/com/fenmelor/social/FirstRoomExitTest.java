package com.fenmelor.social;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.fenmelor.R;
import com.fenmelor.rooms.RoomTestBase;

import org.junit.Test;

/**
 * Create a room: a newcomer, signed up just now, enters Cairo nights from the rooms tab and
 * leaves it; back on the rooms tab the create-room dialog asks him to open his own room, and its
 * button makes one on the server.
 */
public class FirstRoomExitTest extends RoomTestBase {

    @Test
    public void leavingTheFirstRoomOffersToCreateOne() {
        Dialog dialog = leaveTheFirstRoom();
        int before = server.rooms().size();
        program.tap(dialog.findViewById(R.id.createButton));
        program.waitFor("the newcomer's new room", () -> server.rooms().size() == before + 1);
        assertEquals(userWhere(u -> "Newcomer".equals(u.nickName)).userId, server.rooms().get(before).userId);
    }
}

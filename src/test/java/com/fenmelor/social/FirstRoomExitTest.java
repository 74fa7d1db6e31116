package com.fenmelor.social;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.fenmelor.R;
import com.fenmelor.rooms.RoomTestBase;

import org.junit.Test;

/**
 * H1, create a room: Noor, registered today, enters Cairo nights from the rooms tab and leaves it;
 * back on the rooms tab the create-room dialog asks her to open her own room, and its button makes
 * one on the server.
 */
public class FirstRoomExitTest extends RoomTestBase {

    @Test
    public void leavingTheFirstRoomOffersToCreateOne() {
        Dialog dialog = leaveTheFirstRoom();
        int before = server.rooms().size();
        program.tap(dialog.findViewById(R.id.createButton));
        program.waitFor("Noor's new room", () -> server.rooms().size() == before + 1);
        assertEquals(1101L, server.rooms().get(before).userId);
    }
}

package com.fenmelor.social;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.fenmelor.R;
import com.fenmelor.rooms.RoomTestBase;

import org.junit.Test;

/**
 * Declining: the create-room dialog that a newcomer, signed up just now, is offered on leaving
 * his first room (FirstRoomExitTest) closes by its close button, and no room is made. The offer shows
 * once, so declining it is a run of its own.
 */
public class FirstRoomOfferCloseTest extends RoomTestBase {

    @Test
    public void theOfferClosesByItsCloseButton() {
        Dialog offer = leaveTheFirstRoom();
        int before = server.rooms().size();
        program.tap(offer.findViewById(R.id.closeButton));
        program.waitFor("the offer closed", () -> !offer.isShowing());
        program.settle(1000);
        assertEquals(before, server.rooms().size());
    }
}

/*
 * Enters room 2002 as user 1003, opens the card behind seat 0, picks the Crown in the gift panel
 * and sends it. It then waits for the low-balance prompt and checks both users' stub balances
 * against values read before sending.
 */
package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomCommonDialog;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/** A gift dearer than the user's gold is refused by the server (70001): no gold moves. */
public class GiftWithoutGoldTest extends RoomTestBase {

    @Test
    public void aCrownCostsMoreThanSarasGold() {
        RoomActivity room = enterByJoin(1003, 2002);
        StubState.User sara = seededUser(1003);
        StubState.User omar = seededUser(1002);
        // Both balances are read before sending, so the checks at the end compare against the
        // pre-gift amounts.
        long gold = sara.gold;
        long charm = omar.charm;

        tapSeat(room, 0);
        // Tapping a seat opens the card asynchronously, so the gift button is awaited before it is
        // clicked.
        program.waitFor("Omar's card", () -> room.findViewById(R.id.ivUserCardGiftButton).isShown());
        program.click(room, R.id.ivUserCardGiftButton);
        RoomCommonDialog<?> panel = awaitFragment(room, RoomCommonDialog.class);
        View root = program.call(panel::getView);
        tapRow(() -> root, "Crown");
        program.click(root, R.id.tv_gift_send_bt);
        // the server refuses (70001) and the app offers a recharge
        View prompt = awaitDialogWith(R.id.tv_sure_dialog);
        // Waiting for the prompt's text means the server's refusal has arrived, so the balance
        // checks below run after it.
        program.waitFor("the low-balance prompt", () -> texts(prompt).contains(app.getString(R.string.balance_less)));
        assertEquals(gold, sara.gold);
        assertEquals(charm, omar.charm);
    }
}

package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;


import com.fenmelor.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.LuckyResultOwnDialog;
import com.fenmelor.room.dialog.RoomCommonDialog;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the room's gift panel (its Special page) the user sends Omar a Lucky bag (a luck-bag gift): the server
 * takes its price from her gold, Omar gets it, and the bag opens for her: the lucky-gift result card
 * shows the prize drawn (a Crown or a Rocket, its price in gold back to her); she closes it.
 */
public class LuckyBagTest extends RoomTestBase {

    private static LuckyResultOwnDialog resultCard() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LuckyResultOwnDialog && d.isShowing()) return (LuckyResultOwnDialog) d;
        }
        return null;
    }

    @Test
    public void sendALuckyBagAndSeeThePrize() {
        RoomActivity room = enterByJoin(1001, 2002);
        StubState.User lina = seededUser(1001);
        StubState.User omar = seededUser(1002);
        long linaGold = lina.gold;
        long omarCharm = omar.charm;

        program.click(room, R.id.iv_send_gift);
        RoomCommonDialog<?> panel = awaitFragment(room, RoomCommonDialog.class);
        View root = program.call(panel::getView);
        program.settle(600);
        tapText(() -> root, app.getString(R.string.special_gift));   // luck bags are on the panel's special page
        tapRow(() -> root, "Lucky bag");
        tapReceiver(root, 1002);   // Omar, seated
        program.click(root, R.id.tv_gift_send_bt);

        program.waitFor("the bag sent on the server", () -> omar.charm == omarCharm + 300);
        LuckyResultOwnDialog[] card = new LuckyResultOwnDialog[1];
        program.waitFor("the lucky-gift result card", () -> (card[0] = resultCard()) != null);
        String prize = program.call(() -> ((TextView) card[0].findViewById(R.id.tv_name)).getText().toString());
        assertTrue(prize, prize.equals("Crown") || prize.equals("Rocket"));
        long prizeGold = prize.equals("Crown") ? 999 : 5000;
        assertEquals(String.valueOf(prizeGold), program.call(() -> ((TextView) card[0].findViewById(R.id.tv_coin)).getText().toString()));
        assertEquals(linaGold - 300 + prizeGold, lina.gold);

        program.click(card[0].getWindow().getDecorView(), R.id.iv_close);
        program.waitFor("the card closed", () -> resultCard() == null);
    }
}

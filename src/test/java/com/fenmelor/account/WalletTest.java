/*
 * Checks that a Play purchase which is never paid leaves the balance alone: the order exists on
 * the server, but it stays unpaid and no gold is added.
 */
package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.MyWalletActivity;

import org.junit.Test;

/**
 * The wallet (opened from Me) shows Lina's balances and her region's products; buying one
 * makes a server order, which Play (here: unpaid) never pays, so no gold is credited.
 */
public class WalletTest extends StartTestBase {

    @Test
    public void aPlayPurchaseLeftUnpaidCreditsNothing() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), com.fenmelor.R.id.num_7f0a0a65);
        MyWalletActivity wallet = await(MyWalletActivity.class);
        Screens.awaitText(program, wallet, "Gold: 50,000");
        Screens.awaitText(program, wallet, "Diamonds: 1,200");

        Screens.tapText(program, wallet, wallet.getString(com.fenmelor.R.string.google_play));
        Screens.tapText(program, wallet, "31,000");
        program.waitFor("the order", () -> {
            synchronized (server.state()) {
                return server.state().orders.size() == 1;
            }
        });
        // Waiting 1.5 s after the order appears gives any credit time to arrive, so the checks
        // below can show that none came.
        program.settle(1500);
        StubState.Order order = server.state().orders.get(0);
        // The tapped "31,000" row maps to the product id gold_31000.
        assertEquals("gold_31000", order.platformProductId);
        assertEquals("unpaid", order.state);
        // Both the server balance and the screen still show the 50,000 awaited before the
        // purchase.
        assertEquals(50000, seededUser(1001).gold);
        Screens.awaitText(program, await(MyWalletActivity.class), "Gold: 50,000");
    }
}

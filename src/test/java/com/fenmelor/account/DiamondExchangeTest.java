package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.DiamondExchangeActivity;
import com.fenmelor.user.activity.MyWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * From the wallet Lina previews a typed amount of diamonds (warned off an amount outside the
 * steps of 10), then exchanges all her diamonds for gold; the server moves both balances.
 */
public class DiamondExchangeTest extends StartTestBase {

    @Test
    public void linaExchangesHerDiamondsForGold() {
        signedInEarlier(seededUser(1001));
        launch();
        program.click(Screens.me(program, await(MainActivity.class)), R.id.num_7f0a0a65);
        MyWalletActivity wallet = await(MyWalletActivity.class);
        Screens.tapText(program, wallet, "Diamonds: 1,200");

        DiamondExchangeActivity exchange = await(DiamondExchangeActivity.class);
        // A typed amount is previewed as it stands; one off the steps of 10 is warned about.
        program.type(exchange, R.id.et_converted, "15");
        program.waitFor("the rule's warning",
                () -> exchange.getString(R.string.change_the_rules).equals(ShadowToast.getTextOfLatestToast()));
        program.type(exchange, R.id.et_converted, "300");
        program.waitFor("the typed amount's preview", () -> "300".equals(program.text(exchange, R.id.tv_coins)));
        program.click(exchange, R.id.bt_all_dollars);
        assertEquals("1200", program.text(exchange, R.id.et_converted));
        program.waitFor("the preview", () -> "1200".equals(program.text(exchange, R.id.tv_coins)));
        program.click(exchange, R.id.bt_immediately_change);

        MyWalletActivity back = await(MyWalletActivity.class);
        Screens.awaitText(program, back, "Gold: 51,200");
        Screens.awaitText(program, back, "Diamonds: 0");
        assertEquals(0, seededUser(1001).diamond);
        assertEquals(51200, seededUser(1001).gold);
    }
}

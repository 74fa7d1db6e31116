package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.DiamondExchangeActivity;
import com.fenmelor.user.activity.MyWalletActivity;

import org.junit.Test;

/** U9: from the wallet Lina exchanges all her diamonds for gold; the server moves both balances. */
public class DiamondExchangeTest extends StartTestBase {

    @Test
    public void linaExchangesHerDiamondsForGold() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.route(program, main, "my_wallet");
        MyWalletActivity wallet = await(MyWalletActivity.class);
        Screens.tapText(program, wallet, "Diamonds: 1,200");

        DiamondExchangeActivity exchange = await(DiamondExchangeActivity.class);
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

package com.fenmelor.account;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.GoldCoinTradeRechargeActivity;
import com.fenmelor.user.activity.MyWalletActivity;

import org.junit.Test;

/**
 * Sara, in the Middle East region, opens her wallet from Me: beside Google Play (prices in
 * dollars from the server's cents) her region's card channel MADA lists its products in riyals,
 * and the resellers' entry shows, as the server's channel config allows; it lists her region's
 * coin trader, Omar.
 */
public class WalletChannelsTest extends StartTestBase {

    @Test
    public void saraSeesHerRegionsChannels() {
        signedInEarlier(seededUser(1003));
        launch();
        program.click(Screens.me(program, await(MainActivity.class)), R.id.num_7f0a0a65);
        MyWalletActivity wallet = await(MyWalletActivity.class);

        Screens.tapText(program, wallet, wallet.getString(R.string.google_play));
        Screens.awaitText(program, wallet, "USD 0.99");
        Screens.tapText(program, wallet, "MADA");
        Screens.awaitText(program, wallet, "SAR 3.75");
        Screens.tapText(program, wallet, wallet.getString(R.string.gold_trader_recharge));
        GoldCoinTradeRechargeActivity traders = await(GoldCoinTradeRechargeActivity.class);
        Screens.awaitText(program, traders, "Omar");
    }
}

package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import android.view.View;


import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.MyWalletActivity;
import com.fenmelor.user.activity.CarMallActivity;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/**
 * Branch: Sara has 600 gold; the cheapest game coins cost 1,000, so the sheet asks her to
 * recharge instead of buying, and "recharge" takes her to the wallet. Nothing moves on the server.
 */
public class GameCoinLowBalanceTest extends StartTestBase {

    @Test
    public void saraIsSentToRechargeWhenGoldIsShort() {
        signedInEarlier(seededUser(1003));
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("her balance", () -> UserManager.getInstance().getGold() == 600);
        program.click(Screens.me(program, main), R.id.num_7f0a0dff);
        program.click(await(CarMallActivity.class), R.id.layout_game_coin);
        View sheet = program.awaitDialogWith(R.id.mRecyclerView);
        Screens.tapInRow(program, sheet, "1,000", R.id.exchange_coin_bt);

        View prompt = program.awaitDialogWith(R.id.tv_sure_dialog);
        program.click(prompt, R.id.tv_sure_dialog);
        await(MyWalletActivity.class);
        assertEquals(600, seededUser(1003).gold);
        assertEquals(0, seededUser(1003).chip);
    }
}

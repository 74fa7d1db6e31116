package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;


import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.util.DialogHelper;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/** U10: Lina buys 1,200 game coins for 10,000 gold in the exchange sheet; the server moves both. */
public class GameCoinExchangeTest extends StartTestBase {

    @Test
    public void linaBuysGameCoinsWithGold() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("her balance", () -> UserManager.getInstance().getGold() == 50000);
        // The chat, family and friends screens open the sheet this way.
        program.onMain(() -> DialogHelper.showExchangeDialog(main));
        Dialog sheet = program.awaitDialog();
        View root = sheet.getWindow().getDecorView();
        Screens.tapInRow(program, root, "1,200", R.id.exchange_coin_bt);

        program.waitFor("the coins", () -> UserManager.getInstance().getGameCoinNum() == 1200);
        assertEquals(40000, seededUser(1001).gold);
        assertEquals(1200, seededUser(1001).chip);
        Screens.awaitText(program, root, "40000");
    }
}

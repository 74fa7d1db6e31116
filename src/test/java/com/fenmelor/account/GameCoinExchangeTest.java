package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.CarMallActivity;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/**
 * From the car mall's game-coin balance Lina opens the exchange sheet and buys 1,200 game
 * coins for 10,000 gold; the server moves both.
 */
public class GameCoinExchangeTest extends StartTestBase {

    @Test
    public void linaBuysGameCoinsWithGold() {
        long chips = seededUser(1001).chip;   // what she has from the seed
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("her balance", () -> UserManager.getInstance().getGold() == 50000);
        // The car mall's game-coin balance opens the sheet.
        program.click(Screens.me(program, main), R.id.num_7f0a0dff);
        program.click(await(CarMallActivity.class), R.id.layout_game_coin);
        View root = program.awaitDialogWith(R.id.mRecyclerView);
        Screens.tapInRow(program, root, "1,200", R.id.exchange_coin_bt);

        program.waitFor("the coins", () -> UserManager.getInstance().getGameCoinNum() == chips + 1200);
        assertEquals(40000, seededUser(1001).gold);
        assertEquals(chips + 1200, seededUser(1001).chip);
        Screens.awaitText(program, root, "40000");
    }
}

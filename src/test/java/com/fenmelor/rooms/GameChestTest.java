package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.dialog.GameRewardsDialog;
import com.fenmelor.room.dialog.RareGiftBagDialog;
import com.fenmelor.social.Screens;

import org.junit.Test;

/**
 * Treasure chest: the game tab's task list holds the day's chest; opening it gives its game
 * coins on the server, shown as "+N", after which the chest is marked claimed.
 */
public class GameChestTest extends RoomTestBase {

    @Test
    public void openingTheDaysChestGivesItsGameCoins() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        long chipsBefore;
        synchronized (server.state()) {
            chipsBefore = seededUser(1001).chip;
        }
        Screens.tab(program, main, 0);   // the game tab
        program.waitFor("the game tab's rewards button", () -> main.findViewById(R.id.rewards) != null);
        RareGiftBagDialog bag = awaitFragment(main, RareGiftBagDialog.class);   // the first task list opens it by itself
        program.click(program.call(() -> bag.getDialog().getWindow().getDecorView()), R.id.maskView);
        program.click(main, R.id.rewards);

        GameRewardsDialog tasks = awaitFragment(main, GameRewardsDialog.class);
        program.settle(600);   // taps closer together count as one (CheckUtils.isFastDoubleClick)
        tapRow(() -> tasks.getDialog().getWindow().getDecorView(), "Treasure chest");

        View chest = awaitDialogWith(R.id.price);
        program.click(chest, R.id.title);
        program.waitFor("the chest's coins shown", () -> "+30".equals(((TextView) chest.findViewById(R.id.price)).getText().toString()));
        synchronized (server.state()) {
            assertEquals(chipsBefore + 30, seededUser(1001).chip);
        }

        program.click(chest, R.id.tip);
        program.settle(600);
        program.click(main, R.id.rewards);
        GameRewardsDialog again = awaitFragment(main, GameRewardsDialog.class);
        assertEquals("Claimed", readRow(() -> again.getDialog().getWindow().getDecorView(), "Treasure chest",
                row -> ((TextView) row.findViewById(R.id.tv_btn_ajust)).getText().toString()));
    }
}

package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.dialog.DailyAttendanceDialog;
import com.fenmelor.room.dialog.GameRewardsDialog;
import com.fenmelor.room.dialog.RareGiftBagDialog;
import com.fenmelor.social.Screens;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * J30, daily sign-in: the game tab's rewards button lists the server's tasks; the sign-in task
 * opens the week of sign-in prizes, and tapping today's prize signs in on the server, which gives
 * that day's game coins.
 */
public class GameSignInTest extends RoomTestBase {

    @Test
    public void signingInGivesTheFirstDaysGameCoins() {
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
        tapRow(() -> tasks.getDialog().getWindow().getDecorView(), "Daily sign-in");

        DailyAttendanceDialog week = awaitFragment(main, DailyAttendanceDialog.class);
        View sheet = program.call(() -> week.getDialog().getWindow().getDecorView());
        assertEquals(true, readRow(() -> sheet, "10", View::isEnabled));
        tapRow(() -> sheet, "10");

        program.waitFor("the day signed shown", () -> "1".equals(((TextView) sheet.findViewById(R.id.dayLabel)).getText().toString()));
        assertEquals(View.GONE, (int) program.call(() -> sheet.findViewById(R.id.listHeaderLayout).getVisibility()));
        synchronized (server.state()) {
            StubState.User u = seededUser(1001);
            assertEquals(1, u.gameSignDays);
            assertEquals(chipsBefore + 10, u.chip);
        }
    }
}

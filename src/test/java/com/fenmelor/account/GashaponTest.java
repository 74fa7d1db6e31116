package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.NewDressUpActivity;
import com.fenmelor.user.activity.NewJackPotActivity;
import com.fenmelor.user.activity.TwistEggActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * From the dress-up mall Lina opens the gashapon, looks at its prize pool (empty categories
 * included), and draws once for 500 gold; she wins a prize, and closes the result. Then she draws
 * ten for 4500 gold and sees the ten prizes listed before closing them. Back takes her to the mall.
 */
public class GashaponTest extends StartTestBase {

    @Test
    public void linaDrawsOnce() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), R.id.num_7f0a0e00);
        NewDressUpActivity mall = await(NewDressUpActivity.class);
        program.click(mall, R.id.twistEgg);

        TwistEggActivity egg = await(TwistEggActivity.class);
        program.waitFor("the prices", () -> "500".equals(program.text(egg, R.id.tv_one_p)));
        // The prize pool: a category without prizes says so and offers nothing.
        program.click(egg, R.id.ll_jp);
        NewJackPotActivity pool = await(NewJackPotActivity.class);
        program.swipe(pool.findViewById(R.id.view_pager), -1000, 0); // on to the room badges' page
        Screens.awaitText(program, pool, pool.getString(R.string.msg_no_data));
        assertFalse(program.describe(pool).contains(pool.getString(R.string.twistegg)));
        program.onMain(pool::onBackPressed);
        await(TwistEggActivity.class);
        program.click(egg, R.id.tv_play_once);

        program.waitFor("the draw", () -> {
            synchronized (server.state()) {
                return server.state().draws.size() == 1;
            }
        });
        assertEquals(49500, seededUser(1001).gold);
        assertTrue(seededUser(1001).goods.containsKey(11L) || seededUser(1001).goods.containsKey(21L));
        android.app.Dialog result = program.awaitDialog();
        program.click(result.getWindow().getDecorView(), R.id.closeButton);
        program.waitFor("the result closed", () -> !result.isShowing());

        // Ten draws: the user swipes through the results, sees all ten, and closes them by Close.
        program.click(egg, R.id.tv_play_ten);
        android.app.Dialog ten = program.awaitDialog();
        assertEquals(45000, seededUser(1001).gold);
        RecyclerView list = ten.findViewById(R.id.recycler_view);
        Set<Integer> seen = new TreeSet<>();
        for (int swipes = 0; swipes < 4 && seen.size() < 10; swipes++) {
            seen.addAll(program.call(() -> shownCells(list)));
            program.swipe(list, 0, -600);
        }
        assertEquals(10, seen.size());
        Screens.tapWord(program, () -> ten.getWindow().getDecorView(), ten.getContext().getString(R.string.close));
        program.waitFor("the ten results closed", () -> !ten.isShowing());

        // The back button closes the gashapon, back to the mall.
        program.click(egg, R.id.img_back);
        program.waitFor("the gashapon closed", egg::isFinishing);
        await(NewDressUpActivity.class);
    }

    /** The results whose cells are on screen, each a cell's size within the list. */
    private static List<Integer> shownCells(RecyclerView list) {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            assertTrue("a result cell " + cell.getHeight() + " px tall", cell.getHeight() < list.getHeight() / 2);
            if (cell.getLocalVisibleRect(new Rect())) shown.add(list.getChildAdapterPosition(cell));
        }
        return shown;
    }
}

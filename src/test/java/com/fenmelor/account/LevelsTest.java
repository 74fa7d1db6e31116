package com.fenmelor.account;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.view.FlowLayout;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.LevelActivity;
import com.fenmelor.user.fragment.CharmLevelFragment;
import com.fenmelor.user.fragment.UserLevelFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the Me hub Omar opens his levels; the user tab shows his level's experience from the
 * server and what the next level needs of the server's level table; the wealth tab shows his riches
 * from the server, what the next level needs of the server's riches table and each level's riches
 * in the list, up to the list's last level; the charm tab lists each level's charm of the server's
 * charm table as far. Swiped down to its end, the user level list shows each band of five as a title
 * with its entries below it; the wealth list swiped down shows the band Lv.71——Lv.80 with only its own
 * ten levels; the charm page swiped to its end shows its last band Lv.81——Lv.90 with only its own ten levels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the texts are measured for real, so the wealth list runs past the screen and reuses its rows
public class LevelsTest extends StartTestBase {

    @Test
    public void omarSeesHisLevels() {
        signedInEarlier(seededUser(1002));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), R.id.num_7f0a073f); // the hub's level row

        LevelActivity levels = await(LevelActivity.class);
        Screens.awaitText(program, levels, levels.getString(R.string.current_exp, "125000"));
        Screens.awaitText(program, levels, levels.getString(R.string.next_level_poor_exp, "19000"));
        // the page swiped down to the level list's last band; each band's row: the title "Lv.N——" and
        // "Lv.N+4" side by side, its five entries below them
        RecyclerView userList = com.fenmelor.social.Screens.fragment(program, levels, UserLevelFragment.class)
                .getView().findViewById(R.id.num_7f0a09e9);
        View page = program.call(() -> page(userList));
        for (int swipes = 0; swipes < 8 && !program.call(() -> onScreen(bandRow(userList, "Lv.46——"))); swipes++) {
            program.swipe(page, 0, -800);
        }
        assertTrue("the band Lv.46——Lv.50 on screen", program.call(() -> onScreen(bandRow(userList, "Lv.46——"))));
        program.onMain(() -> {
            assertEquals(10, userList.getChildCount());
            for (int band = 1; band <= 46; band += 5) {
                View row = bandRow(userList, "Lv." + band + "——");
                Rect title = screenRect(textIn(row, "Lv." + band + "——"));
                Rect end = screenRect(textIn(row, "Lv." + (band + 4)));
                assertTrue("Lv." + (band + 4) + " beside Lv." + band + "——", end.left >= title.right);
                assertEquals(levels(band, band + 4), entries(row));
                FlowLayout flow = flowIn(row);
                for (int i = 0; i < flow.getChildCount(); i++) {
                    Rect entry = screenRect(flow.getChildAt(i));
                    assertTrue("band " + band + "'s entry " + i + " below its title", entry.top >= title.bottom && entry.height() > 0);
                }
            }
        });
        Screens.tapText(program, levels, levels.getString(R.string.rich_level));
        Screens.awaitText(program, levels, levels.getString(R.string.current_exp, "7000"));
        Screens.awaitText(program, levels, "Lv.2");
        Screens.awaitText(program, levels, levels.getString(R.string.next_level_poor_exp, "3000"));
        Screens.awaitText(program, levels, "Lv.3\u00a010000");
        Screens.awaitText(program, levels, "Lv.11\u00a0200000000000");
        Screens.awaitText(program, levels, "Lv.90\u00a0324100000000000");
        // the wealth list swiped back to its start, then down to the band Lv.71——Lv.80: its reused row
        // lists that band's ten levels only
        RecyclerView wealth = levels.findViewById(R.id.itemList);
        for (int swipes = 0; swipes < 8 && program.call(() -> wealth.canScrollVertically(-1)); swipes++) {
            program.swipe(wealth, 0, 800);
        }
        for (int swipes = 0; swipes < 8 && !program.call(() -> onScreen(bandRow(wealth, "Lv.71——"))); swipes++) {
            program.swipe(wealth, 0, -800);
        }
        assertEquals(levels(71, 80), program.call(() -> entries(bandRow(wealth, "Lv.71——"))));
        Screens.tapText(program, levels, levels.getString(R.string.charm_level));
        Screens.awaitText(program, levels, levels.getString(R.string.current_exp, "900"));
        Screens.awaitText(program, levels, "Lv.50\u00a082100000000000");
        Screens.awaitText(program, levels, "Lv.90\u00a0324100000000000");
        // the charm page swiped to its end: its last band Lv.81——Lv.90 lists that band's ten levels only
        RecyclerView charm = com.fenmelor.social.Screens.fragment(program, levels, CharmLevelFragment.class)
                .getView().findViewById(R.id.num_7f0a09e9);
        View charmPage = program.call(() -> page(charm));
        for (int swipes = 0; swipes < 8 && program.call(() -> charmPage.canScrollVertically(1)); swipes++) {
            program.swipe(charmPage, 0, -800);
        }
        assertTrue("the band Lv.81——Lv.90 on screen", program.call(() -> onScreen(bandRow(charm, "Lv.81——"))));
        assertEquals(levels(81, 90), program.call(() -> entries(bandRow(charm, "Lv.81——"))));
    }

    /** The scrolling page around a list. */
    private static View page(View list) {
        View v = list;
        while (!(v instanceof NestedScrollView)) v = (View) v.getParent();
        return v;
    }

    /** The list's row showing the text, or null. */
    private static View bandRow(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textIn(list.getChildAt(i), title) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean onScreen(View v) {
        return v != null && v.isShown() && v.getGlobalVisibleRect(new Rect()) && screenRect(v).bottom <= v.getRootView().getHeight();
    }

    private static TextView textIn(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView hit = textIn(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static FlowLayout flowIn(View v) {
        if (v instanceof FlowLayout) return (FlowLayout) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                FlowLayout hit = flowIn(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The levels a row's entries name ("Lv.N" then a space), in order. */
    private static List<Integer> entries(View row) {
        FlowLayout flow = flowIn(row);
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            String t = ((TextView) flow.getChildAt(i)).getText().toString();
            out.add(Integer.parseInt(t.substring(3, t.indexOf('\u00a0'))));
        }
        return out;
    }

    private static List<Integer> levels(int from, int to) {
        List<Integer> out = new ArrayList<>();
        for (int i = from; i <= to; i++) out.add(i);
        return out;
    }

    private static Rect screenRect(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }
}

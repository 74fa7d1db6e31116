package com.fenmelor.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.RanksActivity;
import com.fenmelor.home.dialog.RanksPrizeDialog;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.RanksCpDailyAndWeekFragment;
import com.fenmelor.databinding.FragmentRanksBinding;
import com.fenmelor.home.fragment.RanksRichDailyFragment;
import com.fenmelor.home.fragment.RanksRichDailyKingFragment;
import com.fenmelor.home.fragment.RanksRichFragment;
import com.fenmelor.home.fragment.RanksRoomDailyAndWeekFragment;
import com.fenmelor.room.R;
import com.fenmelor.start.StartTestBase;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * From the rooms tab's ranking card, the riches board ranks the server's users by riches (its
 * "Wealth king" tab crowns the richest, Lina); the
 * CP board lists Lina and Omar; the rooms board ranks the rooms by the gold given in them. Each
 * board's prize button (the first CP's crown on the CP board) shows the server's prizes of the day
 * in Noor's region: the riches and rooms boards those of the first place, the CP board every place's.
 */
public class RankingsTest extends StartTestBase {

    @Test
    public void richesBoardShowsTheRichestUsers() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        // The card shows a week's board (its faces) when the user taps it.
        program.waitFor("a week's board on the card", () -> {
            View shown = feed.textSwitcher.getCurrentView();
            return shown != null && ((ViewGroup) shown.findViewById(R.id.rank)).getChildAt(0).isShown();
        });
        program.tap(feed.thirdCard);

        // The card opens the board it shows (riches or charm, in turn): the user picks Wealth, Daily.
        RanksActivity ranks = await(RanksActivity.class);
        Screens.tapTab(program, ranks.getWindow().getDecorView(), "Wealth");
        FragmentRanksBinding richTabs = Screens.binding(Screens.fragment(program, ranks, RanksRichFragment.class));
        program.waitFor("the weekly list open, as the card showed", () -> richTabs.viewPager.getCurrentItem() == 2);
        Screens.tapTab(program, richTabs.magicIndicator, "Daily");
        RanksRichDailyFragment riches = program.call(() ->
                (RanksRichDailyFragment) ((FragmentPagerAdapter) richTabs.viewPager.getAdapter()).getItem(0));
        program.waitFor("the daily riches board", () -> riches.getView() != null);
        Screens.awaitText(program, riches.getView(), "Lina");   // 52000
        Screens.awaitText(program, riches.getView(), "Omar");   // 7000
        Screens.awaitText(program, riches.getView(), "Noor");   // herself, 300
        openPrizes(() -> Screens.shown(riches.getView(), com.fenmelor.R.id.iv_prize_zone), "CrownX1", "Golden crownX1");
        Screens.tapTab(program, richTabs.magicIndicator, "Wealth king");
        program.waitFor("the chosen tab lit, the others not", () ->
                tabPicture(richTabs, 1) == R.mipmap.ranks_checked_tab_bg && tabPicture(richTabs, 0) == R.mipmap.ranks_normal_tab_bg);
        RanksRichDailyKingFragment kings = Screens.fragment(program, ranks, RanksRichDailyKingFragment.class);
        Screens.awaitText(program, kings.getView(), "Lina");

        Screens.tapTab(program, ranks.getWindow().getDecorView(), "CP");
        RanksCpDailyAndWeekFragment cps = Screens.fragment(program, ranks, RanksCpDailyAndWeekFragment.class);
        Screens.awaitText(program, cps.getView(), "Lina");
        Screens.awaitText(program, cps.getView(), "Omar");
        openPrizes(() -> {
            View first = Screens.rowShowing(cps.getView().findViewById(com.fenmelor.R.id.recyclerView), "Lina");
            return first == null ? null : first.findViewById(com.fenmelor.R.id.iv_cp_crown);
        }, "CrownX2", "HeartX6");

        Screens.tapTab(program, ranks.getWindow().getDecorView(), "Rooms");
        RanksRoomDailyAndWeekFragment rooms = Screens.fragment(program, ranks, RanksRoomDailyAndWeekFragment.class);
        Screens.awaitText(program, rooms.getView(), "Lina's lounge");   // 5200
        Screens.awaitText(program, rooms.getView(), "Cairo nights");    // 3100
        Screens.awaitText(program, rooms.getView(), "Quiet corner");    // 40
        openPrizes(() -> Screens.shown(rooms.getView(), com.fenmelor.R.id.iv_prize), "HeartX20");
    }

    /**
     * Taps the prize button until the prize dialog shows the prizes, then closes it: until the
     * prizes have arrived, a tap says "No data".
     */
    private void openPrizes(Callable<View> button, String... prizes) {
        for (int attempt = 0; attempt < 5 && program.call(() -> prizeDialog(prizes[0])) == null; attempt++) {
            program.clickWhenShown("the prize button", button);
            program.settle(1500);
        }
        for (String prize : prizes) {
            program.waitFor("'" + prize + "' among the prizes", () -> prizeDialog(prize) != null);
        }
        program.click(program.call(() -> prizeDialog(prizes[0]).getWindow().getDecorView()), com.fenmelor.R.id.closeButton);
        program.waitFor("the prizes closed", () -> prizeDialog(prizes[0]) == null);
    }

    /** The picture behind the tab's title, as the resource it was loaded from (on the main thread). */
    private static int tabPicture(FragmentRanksBinding tabs, int index) {
        View title = (View) ((CommonNavigator) tabs.magicIndicator.getNavigator()).getPagerTitleView(index);
        return shadowOf(((ImageView) title.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId();
    }

    /** The prize dialog shown with the prize among its texts, or null (on the main thread). */
    private static Dialog prizeDialog(String prize) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof RanksPrizeDialog && d.isShowing()
                    && Screens.texts(d.getWindow().getDecorView()).contains(prize)) {
                return d;
            }
        }
        return null;
    }
}

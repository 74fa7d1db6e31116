package com.fenmelor.social;

import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.RanksActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.RanksCpDailyAndWeekFragment;
import com.fenmelor.databinding.FragmentRanksBinding;
import com.fenmelor.home.fragment.RanksRichDailyFragment;
import com.fenmelor.home.fragment.RanksRichDailyKingFragment;
import com.fenmelor.home.fragment.RanksRichFragment;
import com.fenmelor.home.fragment.RanksRoomDailyAndWeekFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/**
 * H3: from the rooms tab's ranking card, the riches board ranks the server's users by riches (its
 * "Wealth king" tab crowns the richest, Lina); the
 * CP board lists Lina and Omar; the rooms board ranks the rooms by the gold given in them.
 */
public class RankingsTest extends StartTestBase {

    @Test
    public void richesBoardShowsTheRichestUsers() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.onMain(() -> feed.thirdCard.performClick());

        RanksActivity ranks = await(RanksActivity.class);
        RanksRichDailyFragment riches = Screens.fragment(program, ranks, RanksRichDailyFragment.class);
        Screens.awaitText(program, riches.getView(), "Lina");   // 52000
        Screens.awaitText(program, riches.getView(), "Omar");   // 7000
        Screens.awaitText(program, riches.getView(), "Noor");   // herself, 300
        FragmentRanksBinding richTabs = Screens.binding(Screens.fragment(program, ranks, RanksRichFragment.class));
        program.onMain(() -> richTabs.viewPager.setCurrentItem(1));
        RanksRichDailyKingFragment kings = Screens.fragment(program, ranks, RanksRichDailyKingFragment.class);
        Screens.awaitText(program, kings.getView(), "Lina");

        androidx.viewpager.widget.ViewPager boards = Screens.field(ranks, "viewPager");
        program.onMain(() -> boards.setCurrentItem(2));
        RanksCpDailyAndWeekFragment cps = Screens.fragment(program, ranks, RanksCpDailyAndWeekFragment.class);
        Screens.awaitText(program, cps.getView(), "Lina");
        Screens.awaitText(program, cps.getView(), "Omar");

        program.onMain(() -> boards.setCurrentItem(3));
        RanksRoomDailyAndWeekFragment rooms = Screens.fragment(program, ranks, RanksRoomDailyAndWeekFragment.class);
        Screens.awaitText(program, rooms.getView(), "Lina's lounge");   // 5200
        Screens.awaitText(program, rooms.getView(), "Cairo nights");    // 3100
        Screens.awaitText(program, rooms.getView(), "Quiet corner");    // 40
    }
}

package com.fenmelor.social;

import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.RanksActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.RanksRichDailyFragment;
import com.fenmelor.home.fragment.RanksRoomDailyAndWeekFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/**
 * H3: from the rooms tab's ranking card, the riches board ranks the server's users by riches; the
 * rooms board ranks the rooms by the gold given in them.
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

        program.onMain(() -> ((androidx.viewpager.widget.ViewPager) Screens.field(ranks, "viewPager")).setCurrentItem(3));
        RanksRoomDailyAndWeekFragment rooms = Screens.fragment(program, ranks, RanksRoomDailyAndWeekFragment.class);
        Screens.awaitText(program, rooms.getView(), "Lina's lounge");   // 5200
        Screens.awaitText(program, rooms.getView(), "Cairo nights");    // 3100
        Screens.awaitText(program, rooms.getView(), "Quiet corner");    // 40
    }
}

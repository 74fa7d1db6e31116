/*
 * As seeded user 1101, opens the family board from the feed's second card and then reaches the
 * search screen through the board's ruleButton. The result list must show Cairo Crew before any
 * query is made. A search for "nile" must show the no-data text, and a search for "crew" lets her
 * tap tv_join in Cairo Crew's row. The test ends when the server's applications for family 301
 * contain 1101.
 */
package com.fenmelor.social;

import com.fenmelor.R;
import com.fenmelor.databinding.ActivityFamilyRankBinding;
import com.fenmelor.databinding.ActivityFamilySearchBinding;
import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.FamilyRankActivity;
import com.fenmelor.home.activity.FamilySearchActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/**
 * Search: from the family board Noor opens the family search; it recommends Cairo Crew, a
 * search for "nile" finds nothing, one for "crew" finds it, and she applies from the results.
 */
public class FamilySearchTest extends StartTestBase {

    @Test
    public void recommendsSearchesAndApplies() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.tap(feed.secondCard);
        FamilyRankActivity board = await(FamilyRankActivity.class);
        ActivityFamilyRankBinding boardViews = Screens.binding(board);
        program.settle(1100);
        program.tap(boardViews.ruleButton);

        FamilySearchActivity search = await(FamilySearchActivity.class);
        ActivityFamilySearchBinding views = Screens.binding(search);
        Screens.awaitText(program, views.resultList, "Cairo Crew");
        // The query is set on the main thread and sent by tapping searchButton; no key event is
        // involved.
        program.onMain(() -> views.etSearch.setText("nile"));
        program.tap(views.searchButton);
        // The "nile" search must replace the recommended rows with the no-data string.
        Screens.awaitText(program, views.resultList, search.getString(R.string.msg_no_data));
        program.settle(1100);
        program.onMain(() -> views.etSearch.setText("crew"));
        program.tap(views.searchButton);
        // The row is looked up after the "crew" search, so it comes from the search results and
        // not from the earlier recommendation.
        Screens.clickInRow(program, views.resultList, "Cairo Crew", R.id.tv_join);
        program.waitFor("Noor's application", () -> Screens.onServer(server,
                () -> server.state().families.get(301L).applies.contains(1101L)));
    }
}

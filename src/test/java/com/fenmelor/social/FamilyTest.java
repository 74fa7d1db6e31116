/*
 * Two tests reach the family board from the feed's second card, each as a different seeded user.
 * The first, as 1101, opens the pages of "Luxor Lights" and "Aswan Sails" from the board,
 * returning each time. It then opens Cairo Crew's page and taps its header until the server
 * records 1101's application to family 301. The second sets up a sign-in and a gift by 1003 on the
 * server. As 1002 it then opens Cairo Crew's all-members screen and waits for 1003's row to come
 * first with "60".
 */
package com.fenmelor.social;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenmelor.databinding.ActivityNewFamilyBinding;
import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.databinding.FragmentFamilyAllMemberBinding;
import com.fenmelor.home.activity.FamilyAllMemberActivity;
import com.fenmelor.home.activity.FamilyRankActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.NewFamilyActivity;
import com.fenmelor.home.fragment.FamilyAllMemberFragment;
import com.fenmelor.home.fragment.FamilyRankFragment;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/**
 * From the rooms tab's family card, the family board's podium opens the second and third
 * families' pages; Cairo Crew's page shows the family and its members, and Noor applies to join
 * (the server keeps the application).
 */
public class FamilyTest extends StartTestBase {

    @Test
    public void familyBoardPageAndJoinRequest() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.tap(feed.secondCard);

        FamilyRankActivity board = await(FamilyRankActivity.class);
        FamilyRankFragment ranks = Screens.fragment(program, board, FamilyRankFragment.class);
        // the podium's second and third places open their families' pages
        for (String[] family : new String[][]{{"Luxor Lights", "Lanterns till dawn"}, {"Aswan Sails", "Feluccas at sunset"}}) {
            Screens.tapText(program, ranks.getView(), family[0]);
            NewFamilyActivity other = await(NewFamilyActivity.class);
            Screens.awaitText(program, other, family[1]);
            program.tap(Screens.<ActivityNewFamilyBinding>binding(other).backImage);
            await(FamilyRankActivity.class);
        }
        Screens.tapText(program, ranks.getView(), "Cairo Crew");

        NewFamilyActivity page = await(NewFamilyActivity.class);
        Screens.awaitText(program, page, "Nights by the Nile");
        ActivityNewFamilyBinding binding = Screens.binding(page);
        program.waitFor("the join header", () -> binding.headerLayout.getVisibility() == View.VISIBLE);
        // The header is clicked until the server's applications for family 301 contain 1101.
        Screens.clickUntil(program, binding.headerLayout, "Noor's application",
                () -> Screens.onServer(server, () -> server.state().families.get(301L).applies.contains(1101L)));
        // Applying must not add 1101 to the members; membership needs a separate approval.
        assertTrue(!Screens.onServer(server, () -> server.state().families.get(301L).members.contains(1101L)));
    }

    /**
     * The members by what they brought this week: Sara signed in (50) and gave Omar's post a Rose
     * (10); Omar, on his family's page from the board, sees her first with 60.
     */
    @Test
    public void membersRankedByWhatTheyBrought() {
        // Both calls run on the server as 1003 before 1002 signs in, so the weekly member list is
        // built with them already counted.
        Screens.asUser(server, seededUser(1003), "family_sign_in", "family=301");
        Screens.asUser(server, seededUser(1003), "family_send_gift", "feedId=5101&giftId=3001&giftNum=1");
        signedInEarlier(seededUser(1002));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.tap(feed.secondCard);
        FamilyRankFragment ranks = Screens.fragment(program, await(FamilyRankActivity.class), FamilyRankFragment.class);
        Screens.awaitText(program, ranks.getView(), "Cairo Crew");
        Screens.tapText(program, ranks.getView(), "Cairo Crew");

        NewFamilyActivity page = await(NewFamilyActivity.class);
        ActivityNewFamilyBinding binding = Screens.binding(page);
        Screens.awaitText(program, page, "Nights by the Nile");
        // contentLayout is clicked until the top activity is FamilyAllMemberActivity.
        Screens.clickUntil(program, binding.contentLayout, "the members page",
                () -> program.top() instanceof FamilyAllMemberActivity);
        FamilyAllMemberActivity members = await(FamilyAllMemberActivity.class);
        FamilyAllMemberFragment weekly = Screens.fragment(program, members, FamilyAllMemberFragment.class);
        FragmentFamilyAllMemberBinding list = Screens.binding(weekly);
        // Screens.texts returns a list, so contains("60") needs one text exactly equal to "60",
        // not a text that merely includes it. The row must also be at adapter position 0.
        program.waitFor("Sara first with 60", () -> {
            View first = Screens.rowShowing(list.recyclerView, "Sara");
            return first != null && list.recyclerView.getChildAdapterPosition(first) == 0
                    && Screens.texts(first).contains("60");
        });
        // Omar's row only needs to be showing somewhere in the list; his position and amount are
        // not checked.
        assertTrue(Screens.rowShowing(list.recyclerView, "Omar") != null);
    }
}

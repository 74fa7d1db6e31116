package com.fenmelor.social;

import com.fenmelor.R;
import com.fenmelor.databinding.ActivityFeedDetailBinding;
import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.Family2Activity;
import com.fenmelor.home.activity.FeedDetailActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.FamilyTimeFragment;
import com.fenmelor.start.StartTestBase;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/**
 * Sara, a member of Cairo Crew, opens her family ("my family"); its time feed shows the
 * leader's post and she likes it (the server counts her like); the post's detail, loaded from the
 * server, lists her among those who liked it. The row's reply count opens the post to type a reply,
 * its gift count opens it with the gift panel.
 */
public class FamilyTimeTest extends StartTestBase {

    private static final String POST = "Welcome to Cairo Crew! Family night is Friday.";

    @Test
    public void memberReadsAndLikesTheFamilyTimeFeed() {
        signedInEarlier(seededUser(1003));
        launch();
        MainActivity main = await(MainActivity.class);
        program.waitFor("Sara's family from the server", () -> UserManager.getInstance().getUserBean().getFamilyBean() != null);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.tap(feed.avatarImage);
        program.click(await(MeActivity.class), 2131365377);   // Me's "my family" row
        Family2Activity family = await(Family2Activity.class);
        FamilyTimeFragment time = Screens.fragment(program, family, FamilyTimeFragment.class);
        Screens.awaitText(program, time.getView(), POST);
        program.settle(1100);   // the app's click guard drops a tap within a second of the last one
        Screens.clickInRow(program, time.getView(), POST, R.id.tv_like);
        program.waitFor("Sara's like", () -> Screens.onServer(server, () -> server.state().feeds.get("5101").likes.contains(1003L)));
        Screens.clickInRow(program, time.getView(), POST, R.id.tv_replay);
        FeedDetailActivity replying = await(FeedDetailActivity.class);
        ActivityFeedDetailBinding reply = Screens.binding(replying);
        android.view.inputmethod.InputMethodManager keys = (android.view.inputmethod.InputMethodManager)
                app.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        program.waitFor("the keyboard for a reply", () -> org.robolectric.Shadows.shadowOf(keys).isSoftInputVisible());
        program.onMain(replying::onBackPressed);
        await(Family2Activity.class);
        program.settle(1100);   // the app's click guard drops a tap within a second of the last one
        time = Screens.fragment(program, family, FamilyTimeFragment.class);
        Screens.clickInRow(program, time.getView(), POST, R.id.tv_gift);
        FeedDetailActivity giving = await(FeedDetailActivity.class);
        ActivityFeedDetailBinding detail = Screens.binding(giving);
        program.waitFor("the gift panel", () -> detail.giftPanel.getVisibility() == android.view.View.VISIBLE);
        program.waitFor("the post's likers", () -> detail.feedLayout.getVisibility() == android.view.View.VISIBLE
                && detail.likeRecyclerView.getAdapter() != null && detail.likeRecyclerView.getAdapter().getItemCount() == 1);
    }
}

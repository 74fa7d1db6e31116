package com.fenmelor.social;

import static org.junit.Assert.assertEquals;

import com.fenmelor.databinding.ActivityFriendCreateBinding;
import com.fenmelor.databinding.FragmentMainFriendBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.friend.CircleDetailsActivity;
import com.fenmelor.home.activity.friend.CreateCircleActivity;
import com.fenmelor.home.fragment.friend.FriendMainFragment;
import com.fenmelor.home.fragment.friend.RecommendsFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * H6: the discover tab's recommended posts show Omar's post; Noor writes a post of her own, the
 * server has it and its detail page shows it.
 */
public class CircleFeedTest extends StartTestBase {

    private StubState.Feed postBy(long userId) {
        synchronized (server.state()) {
            return server.state().feeds.values().stream().filter(f -> f.userId == userId).findFirst().orElse(null);
        }
    }

    @Test
    public void feedShowsPostsAndANewPostReachesTheServer() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 2);
        FriendMainFragment discover = Screens.fragment(program, main, FriendMainFragment.class);
        RecommendsFragment recommended = Screens.fragment(program, main, RecommendsFragment.class);
        Screens.awaitText(program, recommended.getView(), "Anyone up for karaoke tonight?");

        FragmentMainFriendBinding tabs = Screens.binding(discover);
        program.onMain(() -> tabs.imageOne.performClick());
        CreateCircleActivity create = await(CreateCircleActivity.class);
        ActivityFriendCreateBinding form = Screens.binding(create);
        program.onMain(() -> form.commentInput.setText("First night in the app, hello!"));
        program.onMain(() -> form.publishText.performClick());
        program.waitFor("Noor's post on the server", () -> postBy(1101L) != null);
        assertEquals("First night in the app, hello!", postBy(1101L).content);

        CircleDetailsActivity details = await(CircleDetailsActivity.class);
        Screens.awaitText(program, details, "First night in the app, hello!");
    }
}

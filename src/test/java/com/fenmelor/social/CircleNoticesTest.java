package com.fenmelor.social;

import com.fenmelor.databinding.FragmentMainFriendBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.friend.FriendMessageActivity;
import com.fenmelor.home.fragment.friend.FriendMainFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/** H6, reply notices: Sara comments on Omar's post; Omar's circle messages show her comment. */
public class CircleNoticesTest extends StartTestBase {

    @Test
    public void aCommentOnMyPostShowsInMyCircleMessages() {
        Screens.asUser(server, seededUser(1003), "topic_feed_comment", "feedId=5001&content=I%27ll+bring+snacks");
        signedInEarlier(seededUser(1002));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 2);
        FragmentMainFriendBinding tabs = Screens.binding(Screens.fragment(program, main, FriendMainFragment.class));
        program.tap(tabs.imageTwo);
        FriendMessageActivity messages = await(FriendMessageActivity.class);
        Screens.awaitText(program, messages, "Sara");
        Screens.awaitText(program, messages, "I'll bring snacks");
    }
}

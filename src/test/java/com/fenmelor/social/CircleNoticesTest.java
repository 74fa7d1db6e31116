package com.fenmelor.social;

import com.fenmelor.databinding.FragmentMainFriendBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.friend.FriendMessageActivity;
import com.fenmelor.home.activity.friend.FriendMsgAssistantActivity;
import com.fenmelor.home.fragment.friend.FriendMainFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

/**
 * Notices: Sara comments on Omar's post, replies to his comment and likes it, and gives the post a
 * Rose (she liked the post before); Omar's circle messages show her comment, reply, likes and gift, in rows;
 * a tap on her comment opens the post; Replies only leaves her comment and reply; the assistant opens.
 */
public class CircleNoticesTest extends StartTestBase {

    @Test
    public void aCommentOnMyPostShowsInMyCircleMessages() {
        Screens.asUser(server, seededUser(1003), "topic_feed_comment", "feedId=5001&content=I%27ll+bring+snacks");
        Screens.asUser(server, seededUser(1002), "topic_feed_comment", "feedId=5001&content=Who+is+in%3F");
        long asked = Screens.onServer(server, () -> server.state().feeds.get("5001").comments.stream()
                .filter(m -> m.userId == 1002L).findFirst().get().id);
        Screens.asUser(server, seededUser(1003), "topic_feed_comment_replay", "beReplayId=" + asked + "&content=Me+too");
        Screens.asUser(server, seededUser(1003), "topic_feed_comment_like", "commentId=" + asked);
        Screens.asUser(server, seededUser(1003), "topic_feed_send_gift", "feedId=5001&giftId=3001&giftNum=1");
        signedInEarlier(seededUser(1002));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 2);
        FragmentMainFriendBinding tabs = Screens.binding(Screens.fragment(program, main, FriendMainFragment.class));
        program.tap(tabs.imageTwo);
        FriendMessageActivity messages = await(FriendMessageActivity.class);
        Screens.awaitText(program, messages, "Sara");
        Screens.awaitText(program, messages, "I'll bring snacks");
        Screens.awaitText(program, messages, "mentioned you: Me too");
        java.util.Set<String> liked = new java.util.HashSet<>();   // what the rows of likes are about
        androidx.recyclerview.widget.RecyclerView list =
                Screens.<com.fenmelor.databinding.ActivityFriendMessageBinding>binding(messages).recyclerView;
        program.waitFor("Sara's likes of his post and his comment", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                java.util.List<String> row = Screens.texts(list.getChildAt(i));
                if (row.contains("Liked")) liked.addAll(row);
            }
            Screens.texts(list);
            return liked.contains("Who is in?") && liked.contains("Anyone up for karaoke tonight?");
        });
        Screens.awaitText(program, messages, "x1");
        // each notice a row's height; Replies only keeps the comment and the reply, the assistant opens
        Screens.awaitRowHeight(program, list, "mentioned you: Me too");
        // a tap on her comment (its text fills the row's middle) opens the post
        Screens.tapText(program, list, "I'll bring snacks");
        com.fenmelor.home.activity.friend.CircleDetailsActivity post = await(com.fenmelor.home.activity.friend.CircleDetailsActivity.class);
        Screens.awaitText(program, post, "Anyone up for karaoke tonight?");
        program.onMain(post::onBackPressed);
        await(FriendMessageActivity.class);
        com.fenmelor.databinding.ActivityFriendMessageBinding screen = Screens.binding(messages);
        Screens.tapText(program, screen.getRoot(), messages.getString(com.fenmelor.R.string.just_see_reply));
        program.waitFor("replies only", () -> {
            java.util.List<String> shown = Screens.texts(list);
            return shown.contains("mentioned you: Me too") && !shown.contains("Liked") && !shown.contains("x1");
        });
        Screens.awaitText(program, messages, messages.getString(com.fenmelor.R.string.all_the_new));
        program.tap(screen.ivAssistant);
        await(FriendMsgAssistantActivity.class);
    }
}

package com.fenmelor.social;

import static org.junit.Assert.assertEquals;

import com.fenmelor.R;
import com.fenmelor.databinding.ActivityFriendCircleDetailBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.friend.CircleDetailsActivity;
import com.fenmelor.home.activity.friend.ForwardingCircleActivity;
import com.fenmelor.home.activity.friend.ReplyCommentsActivity;
import com.fenmelor.home.activity.friend.SharedCircleActivity;
import com.fenmelor.home.fragment.friend.CircleDetailsCommentsFragment;
import com.fenmelor.home.fragment.friend.RecommendsFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * H6: Noor forwards Omar's post from the list (the server keeps her post quoting it), comments on
 * it in its detail (the server keeps the comment), opens the comment's replies (Omar's reply to it
 * shows) and the share page (her friends).
 */
public class CircleActionsTest extends StartTestBase {

    private static final String POST = "Anyone up for karaoke tonight?";

    private StubState.Feed forwardBy(long userId) {
        synchronized (server.state()) {
            return server.state().feeds.values().stream().filter(f -> f.userId == userId).findFirst().orElse(null);
        }
    }

    @Test
    public void forwardCommentRepliesAndShare() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 2);
        RecommendsFragment recommended = Screens.fragment(program, main, RecommendsFragment.class);
        Screens.awaitText(program, recommended.getView(), POST);

        Screens.clickInRow(program, recommended.getView(), POST, R.id.tv_quote);
        ForwardingCircleActivity forward = await(ForwardingCircleActivity.class);
        program.type(forward, R.id.etContent, "Who is in?");
        program.click(forward, R.id.tv_send);
        program.waitFor("Noor's forward on the server", () -> forwardBy(1101L) != null);
        assertEquals("5001", forwardBy(1101L).quoteFeedId);
        assertEquals("Who is in?", forwardBy(1101L).content);

        await(MainActivity.class);
        Screens.clickRow(program, recommended.getView(), POST);
        CircleDetailsActivity details = await(CircleDetailsActivity.class);
        ActivityFriendCircleDetailBinding binding = Screens.binding(details);
        program.onMain(() -> binding.commentInput.setText("Count me in"));
        program.onMain(() -> binding.sendButton.performClick());
        program.waitFor("Noor's comment on the server", () -> Screens.onServer(server,
                () -> server.state().feeds.get("5001").comments.stream().anyMatch(m -> m.userId == 1101L && "Count me in".equals(m.content))));

        long commentId = Screens.onServer(server, () -> server.state().feeds.get("5001").comments.stream()
                .filter(m -> m.userId == 1101L).findFirst().get().id);
        Screens.asUser(server, seededUser(1002), "topic_feed_comment_replay", "beReplayId=" + commentId + "&content=See+you+there");
        CircleDetailsCommentsFragment comments = Screens.fragment(program, details, CircleDetailsCommentsFragment.class);
        Screens.clickInRow(program, comments.getView(), "Noor", R.id.txt_comment);
        Screens.awaitText(program, await(ReplyCommentsActivity.class), "Omar");   // his reply
        program.onMain(() -> program.top().finish());
        await(CircleDetailsActivity.class);
        program.settle(1100);
        program.onMain(() -> binding.shareButton.performClick());
        SharedCircleActivity share = await(SharedCircleActivity.class);
        Screens.awaitText(program, share, "Omar");   // the friends to share it with
    }
}

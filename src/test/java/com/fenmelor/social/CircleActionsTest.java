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
import com.fenmelor.home.fragment.friend.CircleDetailsForwardingFragment;
import com.fenmelor.home.fragment.friend.CircleDetailsGiftFragment;
import com.fenmelor.home.fragment.friend.CircleDetailsPraiseFragment;
import com.fenmelor.home.fragment.friend.RecommendsFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.user.fragment.UserCircleFragment;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * Noor forwards Omar's post from the list (the server keeps her post quoting it), likes it, asks
 * Sara (whose post she sees) to be friends, opens its gift panel from the row's gift count and its
 * detail from the comment count; there she comments (the server keeps the comment), likes her comment
 * and replies under it (the reply shows under the comment), opens the comment's replies page (Omar's reply to it shows) and answers there;
 * her answer's menu offers Delete (not Report), which asks first;
 * Omar's reply and Sara's comment each open the report page from their menus; Sara's comment opens
 * her profile, whose posts open hers; back on Omar's post the Likes tab lists her (his post's
 * likes), the Forwards tab her forward; she gives the post a Rose (Omar gets it, the
 * Gifts tab lists it) and shares it with Omar from the share page (the server sends him the post).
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
        Screens.asUser(server, seededUser(1003), "topic_feed_create", "content=Who+has+a+spare+ticket%3F");
        Screens.asUser(server, seededUser(1003), "topic_feed_comment", "feedId=5001&content=Not+me");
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
        Screens.clickInRow(program, recommended.getView(), POST, R.id.tv_praise);
        program.waitFor("Noor's like on the server", () -> Screens.onServer(server,
                () -> server.state().feeds.get("5001").likes.contains(1101L)));
        Screens.clickInRow(program, recommended.getView(), "Who has a spare ticket?", R.id.tv_add);
        program.waitFor("Noor's request to Sara", () -> Screens.onServer(server, () -> seededUser(1003).applies.contains(1101L)));
        Screens.clickInRow(program, recommended.getView(), POST, R.id.tv_give);
        CircleDetailsActivity gifts = await(CircleDetailsActivity.class);
        ActivityFriendCircleDetailBinding giftPage = Screens.binding(gifts);
        program.waitFor("the gift panel", () -> giftPage.giftPanel.getVisibility() == android.view.View.VISIBLE);
        program.onMain(gifts::onBackPressed);
        await(MainActivity.class);
        Screens.clickInRow(program, recommended.getView(), POST, R.id.tv_reply);
        CircleDetailsActivity details = await(CircleDetailsActivity.class);
        ActivityFriendCircleDetailBinding binding = Screens.binding(details);
        program.onMain(() -> binding.commentInput.setText("Count me in"));
        program.tap(binding.sendButton);
        program.waitFor("Noor's comment on the server", () -> Screens.onServer(server,
                () -> server.state().feeds.get("5001").comments.stream().anyMatch(m -> m.userId == 1101L && "Count me in".equals(m.content))));

        long commentId = Screens.onServer(server, () -> server.state().feeds.get("5001").comments.stream()
                .filter(m -> m.userId == 1101L).findFirst().get().id);
        Screens.asUser(server, seededUser(1002), "topic_feed_comment_replay", "beReplayId=" + commentId + "&content=See+you+there");
        CircleDetailsCommentsFragment comments = Screens.fragment(program, details, CircleDetailsCommentsFragment.class);
        Screens.clickInRow(program, comments.getView(), "Noor", R.id.tv_like);
        program.waitFor("Noor's like of her comment", () -> Screens.onServer(server, () -> server.state().feeds.get("5001")
                .comments.stream().anyMatch(m -> m.id == commentId && m.likes.contains(1101L))));
        Screens.clickInRow(program, comments.getView(), "Noor", 2131362778);   // the comment's Reply
        program.waitFor("the reply's hint", () -> String.valueOf(binding.commentInput.getHint()).contains("Noor"));
        program.onMain(() -> binding.commentInput.setText("Bring snacks"));
        program.click(details, R.id.sendButton);
        program.waitFor("Noor's reply under her comment", () -> Screens.onServer(server, () -> server.state().feeds.get("5001")
                .comments.stream().anyMatch(m -> m.parentId == commentId && "Bring snacks".equals(m.content))));
        program.waitFor("her reply under her comment", () -> Screens.texts(comments.getView()).stream()
                .anyMatch(t -> t.endsWith("Bring snacks")));
        Screens.clickInRow(program, comments.getView(), "Noor", R.id.txt_comment);
        ReplyCommentsActivity thread = await(ReplyCommentsActivity.class);
        Screens.awaitText(program, thread, "Omar");   // his reply
        program.type(thread, R.id.c, "Great, see you");
        program.click(thread, R.id.i);
        program.waitFor("Noor's answer in the thread", () -> Screens.onServer(server, () -> server.state().feeds.get("5001")
                .comments.stream().anyMatch(m -> m.parentId == commentId && m.userId == 1101L && "Great, see you".equals(m.content))));
        program.waitFor("Noor's answer in the thread's list", () -> Screens.texts(thread.getWindow().getDecorView())
                .stream().anyMatch(t -> t.startsWith("Great, see you")));
        // her own answer's menu offers Delete, not Report, and Delete asks first; she keeps it
        androidx.recyclerview.widget.RecyclerView replies = program.call(() -> thread.findViewById(R.id.n));
        program.clickWhenShown("her answer's menu", () -> {
            for (int i = 0; i < replies.getChildCount(); i++) {
                if (Screens.texts(replies.getChildAt(i)).stream().anyMatch(t -> t.startsWith("Great, see you")))
                    return replies.getChildAt(i).findViewById(R.id.show_del_dialog);
            }
            return null;
        });
        program.waitFor("her answer's menu", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.fenmelor.user.view.BottomDialog);
        assertEquals(java.util.List.of(thread.getString(R.string.family_delete)), program.call(() ->
                Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_container))));
        Screens.chooseInSheet(program, thread.getString(R.string.family_delete));
        Screens.awaitText(program, program.awaitDialogWith(R.id.tv_sure_dialog), thread.getString(R.string.delete_or_not));
        Screens.tapText(program, program.awaitDialogWith(R.id.tv_sure_dialog), thread.getString(R.string.cancel));
        // Omar's reply can be reported from its menu, as can Sara's comment from its More
        Screens.clickInRow(program, thread.getWindow().getDecorView(), "Omar", R.id.show_del_dialog);
        Screens.chooseInSheet(program, thread.getString(R.string.to_report));
        program.onMain(await(ReportActvity.class)::onBackPressed);
        await(ReplyCommentsActivity.class);
        program.onMain(thread::onBackPressed);
        await(CircleDetailsActivity.class);
        program.settle(1100);
        Screens.clickInRow(program, comments.getView(), "Sara", R.id.iv_more);
        Screens.chooseInSheet(program, details.getString(R.string.to_report));
        program.onMain(await(ReportActvity.class)::onBackPressed);
        await(CircleDetailsActivity.class);
        program.settle(1100);

        // Sara's post, from her profile (her comment's picture), is opened and closed again
        Screens.clickInRow(program, comments.getView(), "Sara", R.id.ivPortrait);
        UserProfileActivity sara = await(UserProfileActivity.class);
        program.click(sara, R.id.dynamic);
        UserCircleFragment saraPosts = Screens.fragment(program, sara, UserCircleFragment.class);
        androidx.recyclerview.widget.RecyclerView saraList = saraPosts.getView().findViewById(R.id.recyclerView);
        program.clickWhenShown("Sara's post on her profile", () -> Screens.rowShowing(saraList, "Who has a spare ticket?"));
        program.waitFor("Sara's post's page", () -> program.top() instanceof CircleDetailsActivity && program.top() != details);
        program.onMain(program.top()::onBackPressed);
        program.onMain(await(UserProfileActivity.class)::onBackPressed);
        await(CircleDetailsActivity.class);
        program.settle(1100);

        // her like from the list: the Likes tab lists Noor (with the time she liked it)
        program.click(details, R.id.tv_all_praise);
        CircleDetailsPraiseFragment likes = Screens.fragment(program, details, CircleDetailsPraiseFragment.class);
        program.waitFor("Noor among the likes", () -> likes.getView() != null
                && Screens.rowShowing(likes.getView().findViewById(R.id.recyclerView), "Noor") != null);
        // the Forwards tab lists her forward
        program.click(details, R.id.tv_forwarding_num);
        CircleDetailsForwardingFragment forwards = Screens.fragment(program, details, CircleDetailsForwardingFragment.class);
        program.waitFor("Noor's forward among the forwards", () -> forwards.getView() != null
                && Screens.rowShowing(forwards.getView().findViewById(R.id.recyclerView), "Who is in?") != null);
        // a Rose from the gift panel: Omar gets it, the Gifts tab lists it
        StubState.User noor = seededUser(1101);
        StubState.User omar = seededUser(1002);
        long noorGold = Screens.onServer(server, () -> noor.gold);
        long omarCharm = Screens.onServer(server, () -> omar.charm);
        program.click(details, R.id.ll_gift);
        program.waitFor("the gift panel", () -> binding.giftPanel.getVisibility() == android.view.View.VISIBLE);
        Screens.clickRow(program, binding.giftPanel, "Rose");
        program.click(binding.giftPanel, R.id.tv_gift_send_bt);
        program.waitFor("the rose paid on the server", () -> Screens.onServer(server, () -> noor.gold == noorGold - 10));
        assertEquals(omarCharm + 10, (long) Screens.onServer(server, () -> omar.charm));
        program.click(details, R.id.tv_gift_num);
        CircleDetailsGiftFragment given = Screens.fragment(program, details, CircleDetailsGiftFragment.class);
        program.waitFor("Noor's rose among the gifts", () -> {
            android.view.View row = given.getView() == null ? null
                    : Screens.rowShowing(given.getView().findViewById(R.id.recyclerView), "Noor");
            return row != null && Screens.texts(row).contains("X1");
        });

        program.click(details, R.id.shareButton);
        SharedCircleActivity share = await(SharedCircleActivity.class);
        Screens.awaitText(program, share, "Omar");   // the friends to share it with
        Screens.clickInRow(program, share.getWindow().getDecorView(), "Omar", R.id.tv_add_friend);
        program.waitFor("the post shared with Omar", () -> Screens.onServer(server, () -> server.state().chats.stream()
                .anyMatch(m -> m.fromUserId == 1101L && m.toUserId == 1002L && "TopicFeedShare".equals(m.type)
                        && POST.equals(m.content))));
        assertEquals(1, (int) Screens.onServer(server, () -> server.state().feeds.get("5001").sharedTo.size()));
    }
}

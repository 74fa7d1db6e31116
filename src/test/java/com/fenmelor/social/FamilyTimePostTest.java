/*
 * Drives the app under Robolectric through posting on the family time feed. Each test signs in a
 * seeded user and goes from Main to Me to the family page and its post form. There it adds gallery
 * pictures, posts, and then checks the stub server's state and what the screens show. postBy finds
 * a user's post among the server's feeds, and pictureDrawnIn reads back the colour a detail page
 * actually draws. The order of steps matters: each await or waitFor blocks until the screen or
 * server state that the next tap needs exists.
 */
package com.fenmelor.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.databinding.ActivityFeedDetailBinding;
import com.fenmelor.databinding.ActivityFeedSendBinding;
import com.fenmelor.databinding.FragmentFamily2Binding;
import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.Family2Activity;
import com.fenmelor.home.activity.FeedDetailActivity;
import com.fenmelor.home.activity.FeedSendActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MessageNoticeActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.fragment.FamilyFragment2;
import com.fenmelor.home.fragment.FamilyTimeFragment;
import com.fenmelor.home.fragment.FeedDetailsGiftFragment;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sara posts to her family's time feed with two pictures from her gallery (the server keeps both
 * and the feed shows them), opens the leader's post, comments on it (the server keeps the comment, the
 * detail lists it) and gives it a Rose from its gift panel (her gold goes to Omar, the post counts
 * the gift and lists it among its gifts). Omar likes and comments on her post: the family notices
 * list what he did; a notice opens her post, whose page draws the cups and the tea as she posted them.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the pictures are drawn for real, so their colours can be read
public class FamilyTimePostTest extends StartTestBase {

    /**
     * Id clicked on the Me screen, after which the test waits for Family2Activity.
     */
    private static final int MY_FAMILY = 2131365377;
    /**
     * Text of the post already on the family feed; its row is found by this text before Sara
     * posts, and opened later to comment and give.
     */
    private static final String LEADERS_POST = "Welcome to Cairo Crew! Family night is Friday.";

    /**
     * Returns the first stored feed whose userId matches and whose familyId is 301, or null while
     * none exists, so waitFor can poll it until the post lands. It streams the map while holding
     * the state object's lock, so it does not iterate while code holding the same lock changes it.
     */
    private StubState.Feed postBy(long userId) {
        synchronized (server.state()) {
            return server.state().feeds.values().stream().filter(f -> f.userId == userId && f.familyId == 301)
                    .findFirst().orElse(null);
        }
    }

    /** Whether the post page's picture at the position is drawn in the colour (as posted, give or take the JPEG). */
    private static boolean pictureDrawnIn(FeedDetailActivity detail, int position, int rgb) {
        cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout grid =
                Screens.<ActivityFeedDetailBinding>binding(detail).photoLayout;
        // A missing child or a zero width means the grid has not laid the picture out yet;
        // returning false lets the waiting caller try again instead of drawing an empty bitmap.
        View picture = grid.getChildCount() > position ? grid.getChildAt(position) : null;
        if (picture == null || picture.getWidth() == 0) return false;
        Bitmap b = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(b));
        // Only the centre pixel is sampled.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // Shifts 0, 8 and 16 compare blue, green and red, and alpha is left out; each channel may
        // differ by at most 24 to allow for JPEG loss. For 0x8b4513 red is 139, green 69 and blue
        // 19, so a drawn red of 150 passes and 170 fails.
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((c >> shift & 0xff) - (rgb >> shift & 0xff)) > 24) return false;
        }
        return true;
    }

    @Test
    public void memberPostsCommentsGivesAndReadsTheNotices() {
        // Granted up front so the app's permission checks pass without a prompt when the picker
        // opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        // Two gallery pictures, each in one known colour; the last step checks that the post page
        // draws them in these colours.
        program.putPicture("tea.jpg", 0x2e8b57);
        program.putPicture("cups.jpg", 0x8b4513);
        StubState.User sara = seededUser(1003);
        StubState.User omar = seededUser(1002);
        // Balances are read before the gift so the payment can be measured afterwards.
        long saraGold = sara.gold;
        long omarCharm = omar.charm;
        signedInEarlier(sara);
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.tap(feed.avatarImage);
        MeActivity me = await(MeActivity.class);
        // Waits until the signed-in user's family is known before opening it.
        program.waitFor("Sara's family", () -> UserManager.getInstance().getUserBean().getFamilyBean() != null);
        program.click(me, MY_FAMILY);
        Family2Activity family = await(Family2Activity.class);
        FamilyFragment2 mine = Screens.fragment(program, family, FamilyFragment2.class);
        FragmentFamily2Binding page = Screens.binding(mine);
        program.waitFor("the post button", () -> page.sendFeedButton.getVisibility() == View.VISIBLE);
        FamilyTimeFragment time = Screens.fragment(program, family, FamilyTimeFragment.class);
        Screens.awaitText(program, time.getView(), LEADERS_POST);   // the feed loaded before she posts
        program.tap(page.sendFeedButton);

        FeedSendActivity send = await(FeedSendActivity.class);
        ActivityFeedSendBinding form = Screens.binding(send);
        // Set on the main thread, where view changes must be made.
        program.onMain(() -> form.editText.setText("I will bring the tea"));
        // Taps the add tile in the picture grid, which opens the dialog of sources.
        Screens.clickInRow(program, form.recyclerView, send.getString(R.string.add), R.id.iv_addPicture_add);
        android.widget.ListView choices = program.awaitDialog().findViewById(R.id.lv_content_dialog);
        // The dialog's rows may be laid out later, so the lookup returns null until a row showing
        // the photo string exists, and clickWhenShown retries.
        program.clickWhenShown("the gallery choice", () -> {
            for (int i = 0; i < choices.getChildCount(); i++) {
                View row = choices.getChildAt(i);
                if (Screens.texts(row).contains(send.getString(R.string.photo))) return row;
            }
            return null;
        });
        // The adapter counts one item more than the pictures: two pictures give 3, just as in the
        // second test one picture gives 2 and none gives 1.
        program.waitFor("the two pictures in the post's grid", () -> form.recyclerView.getAdapter().getItemCount() == 3);
        // Sends the post; the server is then polled because the post lands there some time after
        // the tap.
        program.tap(form.secondTextView);
        program.waitFor("Sara's post on the server", () -> postBy(1003L) != null);
        assertEquals("I will bring the tea", postBy(1003L).content);
        // Both pictures were stored, not just the first.
        assertEquals(2, postBy(1003L).images.size());

        // Posting returns to the family page.
        await(Family2Activity.class);
        Screens.awaitText(program, time.getView(), "I will bring the tea");
        // The row's nine-photo grid must report both pictures, which shows the feed displays what
        // the server kept.
        program.waitFor("her post's two pictures", () -> {
            View row = Screens.rowShowing(((com.fenmelor.databinding.FragmentFamilyTimeBinding) Screens.binding(time)).list, "I will bring the tea");
            return row != null && ((cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout) row.findViewById(R.id.npl_content)).getItemCount() == 2;
        });
        Screens.clickRow(program, time.getView(), LEADERS_POST);
        FeedDetailActivity detail = await(FeedDetailActivity.class);
        ActivityFeedDetailBinding views = Screens.binding(detail);
        program.onMain(() -> views.inputEdit.setText("Count me in"));
        // Taps send again until feed 5101 on the server holds a comment by user 1003, repeating in
        // case a tap is not taken.
        Screens.clickUntil(program, views.sendButton, "Sara's comment on the server", () -> Screens.onServer(server,
                () -> server.state().feeds.get("5101").comments.stream().anyMatch(m -> m.userId == 1003L)));
        Screens.awaitText(program, detail, "Count me in");

        // Waits past a second so the gift tap is not dropped by the app's click guard, which
        // ignores a tap within a second of the last one.
        program.settle(1100);
        program.tap(views.giftButton);
        program.waitFor("the gift panel", () -> views.giftPanel.getVisibility() == View.VISIBLE);
        Screens.clickRow(program, views.giftPanel, "Rose");
        program.click(views.giftPanel, R.id.tv_gift_send_bt);
        // A Rose costs 10: her gold falls by 10 and Omar's charm rises by the same 10.
        program.waitFor("the rose paid on the server", () -> Screens.onServer(server, () -> sara.gold == saraGold - 10));
        assertEquals(omarCharm + 10, (long) Screens.onServer(server, () -> omar.charm));
        assertEquals(1, (int) Screens.onServer(server, () -> server.state().feeds.get("5101").gifts.size()));
        // getText returns a CharSequence, hence contentEquals rather than equals.
        program.waitFor("the post's gift count", () -> "1".contentEquals(views.giftCountText.getText()));
        program.tap(views.giftCountText);
        FeedDetailsGiftFragment gifts = Screens.fragment(program, detail, FeedDetailsGiftFragment.class);
        // The gift list's binding can be null until the fragment's view exists; Sara's row must
        // show X1, one Rose.
        program.waitFor("Sara's rose among the post's gifts", () -> {
            com.fenmelor.databinding.FragmentFeedDetailsGiftBinding list = Screens.binding(gifts);
            View row = list == null ? null : Screens.rowShowing(list.giftRecyclerView, "Sara");
            return row != null && Screens.texts(row).contains("X1");
        });

        // Her post's id, needed for the calls made as Omar.
        String hers = Screens.onServer(server, () -> postBy(1003L).feedId);
        // The like and the comment go straight to the server as Omar, not through the app; the
        // content is form-encoded, so Thank+you arrives as Thank you.
        Screens.asUser(server, omar, "family_time_like", "feedId=" + hers);
        Screens.asUser(server, omar, "family_time_comment", "feedId=" + hers + "&content=Thank+you");
        // Back to the family page; the settle below again keeps the next tap more than a second
        // after the last.
        program.onMain(detail::onBackPressed);
        await(Family2Activity.class);
        program.settle(1100);
        FragmentFamily2Binding shown = Screens.binding(Screens.fragment(program, family, FamilyFragment2.class));   // the page as it shows now
        program.tap(shown.noticeButton);
        MessageNoticeActivity notices = await(MessageNoticeActivity.class);
        Screens.awaitText(program, notices, "Thank you");
        Screens.awaitText(program, notices, "Omar");
        // each notice a row's height (her post's picture beside it); a notice opens her post
        androidx.recyclerview.widget.RecyclerView noticeList =
                Screens.<com.fenmelor.databinding.ActivityMessageNoticeBinding>binding(notices).recyclerView;
        // Waits for the notice row to have height before clicking it, so the tap lands on a
        // laid-out row.
        Screens.awaitRowHeight(program, noticeList, "Thank you");
        Screens.clickRow(program, noticeList, "Thank you");
        FeedDetailActivity herPost = await(FeedDetailActivity.class);
        // Position 0 must be the cups' brown and position 1 the tea's green, in the order the post
        // page shows them.
        program.waitFor("her post's cups and tea drawn as posted",
                () -> pictureDrawnIn(herPost, 0, 0x8b4513) && pictureDrawnIn(herPost, 1, 0x2e8b57));
    }

    /** A picture taken back out of the post leaves its text, long enough to post alone. */
    @Test
    public void memberPostsTheTextAfterTakingThePictureOut() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        program.putPicture("tea.jpg", 0x2e8b57);
        signedInEarlier(seededUser(1003));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.tap(feed.avatarImage);
        MeActivity me = await(MeActivity.class);
        program.waitFor("Sara's family", () -> UserManager.getInstance().getUserBean().getFamilyBean() != null);
        program.click(me, MY_FAMILY);
        Family2Activity family = await(Family2Activity.class);
        FragmentFamily2Binding page = Screens.binding(Screens.fragment(program, family, FamilyFragment2.class));
        program.waitFor("the post button", () -> page.sendFeedButton.getVisibility() == View.VISIBLE);
        program.tap(page.sendFeedButton);

        FeedSendActivity send = await(FeedSendActivity.class);
        ActivityFeedSendBinding form = Screens.binding(send);
        program.onMain(() -> form.editText.setText("I will bring the tea"));
        Screens.clickInRow(program, form.recyclerView, send.getString(R.string.add), R.id.iv_addPicture_add);
        android.widget.ListView choices = program.awaitDialog().findViewById(R.id.lv_content_dialog);
        program.clickWhenShown("the gallery choice", () -> {
            for (int i = 0; i < choices.getChildCount(); i++) {
                View row = choices.getChildAt(i);
                if (Screens.texts(row).contains(send.getString(R.string.photo))) return row;
            }
            return null;
        });
        // One picture gives two items: the picture and the add tile.
        program.waitFor("the picture in the post's grid", () -> form.recyclerView.getAdapter().getItemCount() == 2);
        // Takes the picture out by its cancel button.
        program.clickWhenShown("the picture's remove button", () -> Screens.shown(form.recyclerView, R.id.ib_addPicture_cancel));
        // Back to one item, which is only the add tile.
        program.waitFor("the picture out of the grid", () -> form.recyclerView.getAdapter().getItemCount() == 1);
        program.tap(form.secondTextView);
        program.waitFor("Sara's post on the server", () -> postBy(1003L) != null);
        assertEquals("I will bring the tea", postBy(1003L).content);
        // The post keeps its text and carries no pictures.
        assertEquals(0, postBy(1003L).images.size());
    }
}

package com.fenmelor.hub;

import com.fenmelor.social.Screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenmelor.home.activity.AppNoticeActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.TopNoticeActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

import java.util.List;

/**
 * H11: the notice card of the rooms tab opens the notices, listing the server's notice history;
 * "more" opens the whole history.
 */
public class NoticesTest extends StartTestBase {

    /** FeedFragment's notice card (its binding's firstCard). */
    private static final int NOTICE_CARD = 2131363538;

    @Test
    public void noticeCardListsTheServersNotices() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        View rooms = Hub.tab(program, main, 1, FeedFragment.class);
        program.click(rooms, NOTICE_CARD);

        AppNoticeActivity notices = await(AppNoticeActivity.class);
        program.waitFor("the notice history", () -> {
            List<String> texts = Screens.texts(notices.getWindow().getDecorView());
            return texts.contains("Omar") && texts.contains("Lina");
        });

        // "more" on the latest notice opens the whole history, a page at a time.
        program.clickWhenShown("the notice's \"more\"", () -> {
            View list = notices.findViewById(com.fenmelor.R.id.notice_recycler_view);
            Screens.texts(list);   // lays the list out
            return list.findViewById(com.fenmelor.R.id.notice_more);
        });
        TopNoticeActivity all = await(TopNoticeActivity.class);
        program.waitFor("the history page", () -> {
            List<String> texts = Screens.texts(all.getWindow().getDecorView());
            return texts.contains("Omar") && texts.contains("Lina");
        });
        // the page lists the top notices only: Lina's gift to Sara is a notice of another kind
        assertFalse(program.call(() -> Screens.texts(all.getWindow().getDecorView())).contains("Sara"));
        assertTrue(program.history().contains("AppNoticeActivity"));
    }
}

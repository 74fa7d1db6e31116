package com.fenmelor.hub;

import com.fenmelor.social.Screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.activity.AppNoticeActivity;
import com.fenmelor.home.activity.CpNoticeActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.TopNoticeActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.start.StartTestBase;

import org.junit.Test;

import java.util.List;

/**
 * The notice card of the rooms tab opens the notices, listing the server's notice history;
 * "more" opens the whole history (with the big gift Noor gave in a room before); the CP notices' "more" opens the CP notices (Lina and Omar).
 */
public class NoticesTest extends StartTestBase {

    /** FeedFragment's notice card (its binding's firstCard). */
    private static final int NOTICE_CARD = 2131363538;

    @Test
    public void noticeCardListsTheServersNotices() {
        // Noor gives Omar a Crown in a room: a gift this big is announced, and the server keeps the notice
        Screens.asUser(server, seededUser(1101), "room_gift", "roomId=2001&goodsId=3003&goodsNum=1&toUserIds=1002");
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        View rooms = Screens.tab(program, main, 1, FeedFragment.class);
        program.click(rooms, NOTICE_CARD);

        AppNoticeActivity notices = await(AppNoticeActivity.class);
        program.waitFor("the notice history", () -> {
            List<String> texts = Screens.texts(notices.getWindow().getDecorView());
            return texts.contains("Omar") && texts.contains("Lina");
        });

        // "more" on the latest notice opens the whole history, a page at a time.
        clickInHeader(notices, com.fenmelor.R.id.notice_more, TopNoticeActivity.class);
        TopNoticeActivity all = await(TopNoticeActivity.class);
        program.waitFor("the history page, Noor's Crown in it", () -> {
            List<String> texts = Screens.texts(all.getWindow().getDecorView());
            return texts.contains("Omar") && texts.contains("Lina") && texts.contains("Noor");
        });
        // the page lists the top notices only: Lina's gift to Sara is a notice of another kind
        assertFalse(program.call(() -> Screens.texts(all.getWindow().getDecorView())).contains("Sara"));
        assertTrue(program.history().contains("AppNoticeActivity"));

        program.onMain(all::onBackPressed);
        await(AppNoticeActivity.class);
        program.settle(1100);
        clickInHeader(notices, com.fenmelor.R.id.top_line_more, CpNoticeActivity.class);
        CpNoticeActivity cp = await(CpNoticeActivity.class);
        program.waitFor("the CP notice", () -> {
            List<String> texts = Screens.texts(cp.getWindow().getDecorView());
            return texts.contains("Lina") && texts.contains("Omar");
        });
    }

    /**
     * Clicks a view of the list's header, found and clicked in one step (the list binds anew), until
     * the screen it opens is in front (the app's click guard drops a click too close to the last
     * one). The screen's own layout and the header lists' rows hold views of the same ids, so the
     * view is taken among the header's own children.
     */
    private void clickInHeader(AppNoticeActivity notices, int id, Class<? extends android.app.Activity> opens) {
        for (int attempt = 0; attempt < 5 && !opens.isInstance(program.top()); attempt++) {
            program.clickWhenShown("the header's view " + id, () -> {
                Screens.texts(notices.getWindow().getDecorView());
                View noticeList = notices.findViewById(com.fenmelor.R.id.notice_recycler_view).findViewById(com.fenmelor.R.id.notice_rv);
                if (!(noticeList instanceof RecyclerView)) return null;
                android.view.ViewGroup header = (android.view.ViewGroup) noticeList.getParent();
                View v = null;
                for (int i = 0; i < header.getChildCount(); i++) {
                    if (header.getChildAt(i).getId() == id) v = header.getChildAt(i);
                }
                return v == null || !v.isShown() ? null : v;
            });
            program.settle(1500);
        }
    }
}

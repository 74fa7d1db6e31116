package com.fenmelor.hub;

import com.fenmelor.social.Screens;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.active.activity.ActiveInfoActivity;
import com.fenmelor.active.activity.ActiveListActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.FeedHotFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

import java.util.concurrent.Callable;

/**
 * H10: an upcoming event shows on the Hot tab's event banner; its "all events" entry lists it,
 * subscribing there is recorded by the server and shown on the row, and its title opens Omar's
 * event.
 */
public class RoomEventsTest extends StartTestBase {

    /** The Hot tab header's "all events" entry (its binding's compatContainer). */
    private static final int ALL_EVENTS = 0x7f0a0351;
    @Test
    public void subscribeToAnEventFromTheHotTab() {
        StubState.Event event = new StubState.Event();
        event.activityId = "act-1";
        event.roomId = 2002;
        event.userId = 1002;
        event.activityTitle = "Open mic night";
        event.beginTime = System.currentTimeMillis() + 3_600_000;
        event.endTime = event.beginTime + 3_600_000;
        event.discoveryPage = 1;
        synchronized (server.state()) {
            server.state().events.put(event.activityId, event);
        }
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        View rooms = Hub.tab(program, main, 1, FeedFragment.class);
        program.onMain(() -> ((ViewPager) rooms.findViewById(com.fenmelor.R.id.view_pager)).setCurrentItem(2));
        Callable<View> entry = () -> {
            View hot = Hub.page(main, FeedHotFragment.class);
            if (hot == null) return null;
            Screens.texts(hot);
            return hot.findViewById(ALL_EVENTS);
        };
        program.waitFor("the Hot tab's event banner", () -> entry.call() != null);
        program.settle(1100); // the banner ignores a tap within 1 s of the previous one (the tab's)
        program.clickWhenShown("the Hot tab's event banner", entry);

        ActiveListActivity list = await(ActiveListActivity.class);
        program.clickWhenShown("the event in the list", () -> {
            RecyclerView rv = list.findViewById(com.fenmelor.R.id.rcl_view);
            View row = rv == null ? null : Screens.rowShowing(rv, "Open mic night");
            return row == null ? null : row.findViewById(com.fenmelor.R.id.lj_active_bottom);
        });
        program.waitFor("the subscription on the server", () -> {
            synchronized (server.state()) {
                return event.subscribers.contains(1001L);
            }
        });
        String subscribed = list.getString(com.fenmelor.room.R.string.text_create_active_subed);
        program.waitFor("the row marked subscribed", () -> {
            RecyclerView rv = list.findViewById(com.fenmelor.R.id.rcl_view);
            View r = Screens.rowShowing(rv, "Open mic night");
            return r != null && Screens.texts(r).contains(subscribed);
        });
        assertTrue(event.subscribers.contains(1001L));

        program.settle(1100);
        program.onMain(() -> Screens.rowShowing(list.findViewById(com.fenmelor.R.id.rcl_view), "Open mic night")
                .findViewById(com.fenmelor.R.id.active_title).performClick());
        ActiveInfoActivity info = await(ActiveInfoActivity.class);
        program.waitFor("Omar's event", () -> {
            java.util.List<String> texts = Screens.texts(info.getWindow().getDecorView());
            return texts.contains("Open mic night") && texts.contains("Cairo nights");
        });
    }
}

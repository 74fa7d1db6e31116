package com.fenmelor.hub;

import com.fenmelor.social.Screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.active.activity.ActiveInfoActivity;
import com.fenmelor.R;
import com.fenmelor.active.activity.ActiveListActivity;
import com.fenmelor.active.activity.CreateActiveActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.home.fragment.FeedHotFragment;
import com.fenmelor.login.activity.PicCropActivity;
import com.fenmelor.room.activity.RoomInputActivity;
import com.fenmelor.rooms.RoomTestBase;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomRightDialog;
import android.widget.TextView;
import com.fenmelor.active.fragment.ActiveListMyFragment;
import java.util.List;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * An upcoming event shows on the Hot tab's event banner; its "all events" entry lists it,
 * subscribing there is recorded by the server and shown on the row, and its title opens Omar's
 * event. From that list Omar creates an event with a cover picture from his gallery, a theme and a
 * time, promoted on the discovery page; the server stores it with its picture and takes the promotion's
 * price. Omar cancels his event from his events; the server
 * drops it. In a host's room the menu's event entry needs room level 10 (the user's level from the
 * server).
 */
public class RoomEventsTest extends RoomTestBase {

    /** The Hot tab header's "all events" entry (its binding's compatContainer). */
    private static final int ALL_EVENTS = 0x7f0a0351;

    /** Omar's upcoming event in his room. */
    private StubState.Event openMicNight() {
        return announce(seededUser(1002), 2002, "Open mic night");
    }

    /**
     * The owner announces an event in his room, an hour from now and shown on the discovery page,
     * through the server's API (as his app creates one); the server's event.
     */
    private StubState.Event announce(StubState.User owner, long roomId, String title) {
        long begin = System.currentTimeMillis() + 3_600_000;
        Screens.asUser(server, owner, "create_subscribe_room_activity", "roomId=" + roomId + "&activityTitle="
                + java.net.URLEncoder.encode(title, java.nio.charset.StandardCharsets.UTF_8) + "&activityType=1&beginTime="
                + begin + "&endTime=" + (begin + 3_600_000) + "&discoveryPage=1&rank=0");
        synchronized (server.state()) {
            return server.state().events.values().stream().filter(e -> title.equals(e.activityTitle)).findFirst()
                    .orElseThrow(() -> new AssertionError("the server kept no event " + title));
        }
    }

    /** Signs the user in and opens the events list from the Hot tab's event banner. */
    private ActiveListActivity openEvents(StubState.User user) {
        signedInEarlier(user);
        launch();
        MainActivity main = await(MainActivity.class);
        View rooms = Screens.tab(program, main, 1, FeedFragment.class);
        Screens.tapTab(program, rooms, app.getString(R.string.hot_room));
        Callable<View> entry = () -> {
            View hot = Screens.page(main, FeedHotFragment.class);
            if (hot == null) return null;
            Screens.texts(hot);
            return hot.findViewById(ALL_EVENTS);
        };
        program.waitFor("the Hot tab's event banner", () -> entry.call() != null);
        program.settle(1100); // the banner ignores a tap within 1 s of the previous one (the tab's)
        program.clickWhenShown("the Hot tab's event banner", entry);

        return await(ActiveListActivity.class);
    }

    @Test
    public void createAnEventWithACoverPicture() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        program.putPicture("stage.jpg", 0xaa3366);
        openMicNight(); // the banner shows while an event is upcoming
        StubState.User omar = seededUser(1002);
        long omarGold = omar.gold;
        ActiveListActivity list = openEvents(omar);
        program.click(list, R.id.iv_menu);
        CreateActiveActivity create = await(CreateActiveActivity.class);
        // promotion on the discovery page costs the price table's ACTIVITY_DISCOVERY
        org.junit.Assert.assertEquals("(500 coins)", program.text(create, R.id.tvDiscoverPrice));
        program.tap(create.findViewById(R.id.cbDiscover));
        program.waitFor("promoted on the discovery page", () -> ((android.widget.CheckBox) create.findViewById(R.id.cbDiscover)).isChecked());
        program.click(create, R.id.iv_active_pic);
        Screens.chooseInSheet(program, create.getString(R.string.photo));
        program.click(await(PicCropActivity.class), R.id.tv_save);
        await(CreateActiveActivity.class);
        program.click(create, R.id.ll_theme);
        RoomInputActivity theme = await(RoomInputActivity.class);
        program.onMain(() -> ((EditText) theme.findViewById(R.id.et_input)).setText("Poetry hour"));
        Screens.tapText(program, theme.findViewById(R.id.toolbar), theme.getString(R.string.save));
        await(CreateActiveActivity.class);
        program.settle(1100);
        program.click(create, R.id.ll_time);
        program.clickWhenShown("the time picker's done", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d.findViewById(R.id.tv_finish) : null;
        });
        program.clickWhenShown("the first duration", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (!(d instanceof AlertDialog) || !d.isShowing()) return null;
            ListView rows = ((AlertDialog) d).getListView();
            return rows.getChildCount() > 0 ? rows.getChildAt(0) : null;
        });
        program.waitFor("submit enabled", () -> create.findViewById(R.id.tv_submit).isEnabled());
        program.click(create, R.id.tv_submit);
        program.waitFor("Omar's event on the server", () -> {
            synchronized (server.state()) {
                return server.state().events.values().stream().anyMatch(e ->
                        e.userId == 1002 && "Poetry hour".equals(e.activityTitle) && !e.activityImage.isEmpty()
                                && e.discoveryPage == 1);
            }
        });
        synchronized (server.state()) {
            org.junit.Assert.assertEquals(omarGold - 500, omar.gold);
        }
    }

    /** In a half-hour time zone (India) the event starts on the chosen hour, not half past it. */
    @Test
    public void theStartStaysOnTheChosenHourInIndia() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            openMicNight();
            ActiveListActivity list = openEvents(seededUser(1002));
            program.click(list, R.id.iv_menu);
            CreateActiveActivity create = await(CreateActiveActivity.class);
            program.click(create, R.id.ll_time);
            program.clickWhenShown("the time picker's done", () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() ? d.findViewById(R.id.tv_finish) : null;
            });
            program.clickWhenShown("the first duration", () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                if (!(d instanceof AlertDialog) || !d.isShowing()) return null;
                ListView rows = ((AlertDialog) d).getListView();
                return rows.getChildCount() > 0 ? rows.getChildAt(0) : null;
            });
            program.waitFor("the chosen time", () -> !program.text(create, R.id.tvTime).isEmpty());
            String time = program.text(create, R.id.tvTime);
            org.junit.Assert.assertFalse(time, time.contains(":30"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void subscribeToAnEventFromTheHotTab() {
        StubState.Event event = openMicNight();
        ActiveListActivity list = openEvents(seededUser(1001));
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
        // the app then offers a calendar reminder: she declines it
        program.click(awaitDialogWith(R.id.tv_cancel_dialog), R.id.tv_cancel_dialog);
        String subscribed = list.getString(com.fenmelor.room.R.string.text_create_active_subed);
        program.waitFor("the row marked subscribed", () -> {
            RecyclerView rv = list.findViewById(com.fenmelor.R.id.rcl_view);
            View r = Screens.rowShowing(rv, "Open mic night");
            return r != null && Screens.texts(r).contains(subscribed);
        });
        assertTrue(event.subscribers.contains(1001L));

        program.settle(1100);
        program.clickWhenShown("the event's title", () -> Screens.rowShowing(list.findViewById(com.fenmelor.R.id.rcl_view), "Open mic night")
                .findViewById(com.fenmelor.R.id.active_title));
        ActiveInfoActivity info = await(ActiveInfoActivity.class);
        program.waitFor("Omar's event", () -> {
            java.util.List<String> texts = Screens.texts(info.getWindow().getDecorView());
            return texts.contains("Open mic night") && texts.contains("Cairo nights");
        });
    }

    @Test
    public void ownerCancelsHisEventFromHisEvents() {
        StubState.Event event = openMicNight();
        ActiveListActivity list = openEvents(seededUser(1002));
        String mine = list.getString(R.string.text_create_active_mine);
        Screens.tapTab(program, list.getWindow().getDecorView(), mine);
        ActiveListMyFragment his = awaitFragment(list, ActiveListMyFragment.class);
        program.clickWhenShown("Omar's event in his events", () -> {
            View row = Screens.rowShowing(his.getView().findViewById(R.id.rcl_view), "Open mic night");
            return row == null ? null : row.findViewById(R.id.active_title);
        });
        ActiveInfoActivity info = await(ActiveInfoActivity.class);
        String cancel = info.getString(R.string.text_create_active_dissmis);
        program.waitFor("the cancel option", () -> cancel.equals(program.text(info, R.id.actionText)));
        program.click(info, R.id.actionLayout);
        program.click(awaitDialogWith(R.id.tv_sure_dialog), R.id.tv_sure_dialog);

        program.waitFor("the event gone on the server", () -> {
            synchronized (server.state()) {
                return !server.state().events.containsKey(event.activityId);
            }
        });
        await(ActiveListActivity.class);
        program.waitFor("the event gone from his events", () -> {
            List<String> texts = Screens.texts(his.getView());
            return !texts.contains("Open mic night") && texts.contains(list.getString(R.string.msg_no_data));
        });
    }

    /**
     * The room menu's event entry takes a host of room level 10 or more (Omar is level 12 on the
     * server) to his event, where he may cancel it.
     */
    @Test
    public void hostOfLevelTenOpensHisEventFromTheRoomMenu() {
        openMicNight();
        openFromRoomMenu(1002, 2002, "Open mic night");
        ActiveInfoActivity info = await(ActiveInfoActivity.class);
        String cancel = info.getString(R.string.text_create_active_dissmis);
        program.waitFor("the cancel option", () -> cancel.equals(program.text(info, R.id.actionText)));
    }

    /** A host below room level 10 (Lina, level 1) is told the level instead of opening the event. */
    @Test
    public void hostBelowLevelTenIsToldTheLevel() {
        announce(seededUser(1001), 2001, "Lounge quiz");
        openFromRoomMenu(1001, 2001, "Lounge quiz");
        View notice = awaitDialogWith(R.id.tv_sure_dialog);
        assertTrue(texts(notice).contains(app.getString(R.string.text_create_active_level)));
        program.settle(500);
        assertTrue(program.top() instanceof RoomActivity);
    }

    /**
     * The host enters his room, opens its menu and taps the menu's event entry once it shows the
     * event.
     */
    private void openFromRoomMenu(long host, long roomId, String title) {
        RoomActivity room = enterByJoin(host, roomId);
        program.click(room, R.id.menu_into_iv);
        RoomRightDialog menu = awaitFragment(room, RoomRightDialog.class);
        program.clickWhenShown("the event entry", () -> {
            View entry = menu.headView.findViewById(R.id.activeCl);
            TextView shows = menu.headView.findViewById(R.id.activeCountDownTv);
            return entry.getVisibility() == View.VISIBLE && title.contentEquals(shows.getText()) ? entry : null;
        });
    }
}

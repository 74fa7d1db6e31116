package com.fenmelor.rooms;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.social.Screens;
import com.fenmelor.start.Program;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Rooms tests: a signed-in user enters a room as the app's code does (AudioRoomManager.joinRoom). */
public abstract class RoomTestBase extends StartTestBase {

    @Before
    public void mediaAsOnADevice() {
        // A device's MediaPlayer refuses an empty path with an IOException (the room background
        // clears its video view that way); Robolectric's needs to be told.
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException("no such file"));
    }

    /** Signs in as the user, opens Main and enters the room by a tap on it in the rooms tab's list. */
    protected RoomActivity enterByJoin(long userId, long roomId) {
        signedInEarlier(seededUser(userId));
        launch();
        tapRoomInList(await(MainActivity.class), serverRoom(roomId).roomTitle);
        return awaitRoom(roomId);
    }

    /** A newcomer signs up from the launcher (TikTok, profile completed: the server registers him now) and is on Main. */
    protected MainActivity signUpNewcomer() {
        com.fenmelor.login.activity.LoginActivity login = startToLogin(com.fenmelor.R.id.bg_1);
        program.check(login, com.fenmelor.R.id.cbAgree);
        program.click(login, com.fenmelor.R.id.btn_tiktok_login);
        com.fenmelor.login.activity.CompletionActivity completion = await(com.fenmelor.login.activity.CompletionActivity.class);
        program.type(completion, com.fenmelor.R.id.nickNameEdit, "Newcomer");
        program.click(completion, com.fenmelor.R.id.male);
        program.waitFor("a country from the device region", () -> completion.mViewModel.bean.getCountry() != null);
        program.click(completion, com.fenmelor.R.id.submit_text);
        MainActivity main = await(MainActivity.class);
        closeSignUpReward();
        return main;
    }

    /**
     * A newcomer, signed up just now, enters Cairo nights from the rooms tab (his new-user reward closed with back)
     * and leaves it; back on the rooms tab the create-room dialog offers him a room of his own, and is returned. The
     * tab's game-room tip, shown once, is tapped away.
     */
    protected Dialog leaveTheFirstRoom() {
        // the phone's app asked on earlier days to take a seat (UpMicGuideDialog) the three times it asks: the guide
        // comes 5 s after the room sees its seats change, only if the seat list came after the room opened, and
        // under load it could cover the room's Exit
        com.lee.module_base.utils.SPUtils.getInstance().put("firstInstallUpMicAllNum", 3);
        tapRoomInList(signUpNewcomer(), "Cairo nights");
        RoomActivity room = await(RoomActivity.class);
        Dialog reward = program.awaitDialog();
        org.junit.Assert.assertEquals(com.fenmelor.room.dialog.RoomGetNewRewardDialog.class, reward.getClass());
        program.onMain(reward::onBackPressed);
        program.settle(1500);
        program.click(room, com.fenmelor.R.id.id_room_info_more_bt);
        program.click(room, com.fenmelor.R.id.tv_finish_room_bt);
        await(MainActivity.class);

        Dialog offer = program.awaitDialog();
        org.junit.Assert.assertEquals(com.fenmelor.home.dialog.CreateRoomDialog.class, offer.getClass());
        program.waitFor("the game-room tip", () -> {
            android.widget.PopupWindow tip = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
            return tip != null && tip.isShowing() && tip.getContentView().findViewById(com.fenmelor.R.id.game_room_layout) != null;
        });
        program.click(program.call(() -> org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView()),
                com.fenmelor.R.id.game_room_layout);
        return offer;
    }

    /** Waits for the room screen of the room and its info from the server. */
    protected RoomActivity awaitRoom(long roomId) {
        RoomActivity room = await(RoomActivity.class);
        program.waitFor("the room's info", () -> AudioRoomManager.getInstance().getRoomInfoBean() != null
                && AudioRoomManager.getInstance().getRoomId() == roomId);
        program.settle(500);
        return room;
    }

    /** Opens Main's rooms tab and taps the room of the title in its list. */
    protected void tapRoomInList(MainActivity main, String roomTitle) {
        Screens.tab(program, main, 1);
        awaitRowShowing(main, roomTitle);
        program.settle(600); // taps closer together count as one (CheckUtils.isFastDoubleClick)
        tapRow(main, roomTitle);
    }

    /** Waits for a list row anywhere on the screen that shows the text, and returns it. */
    protected View awaitRowShowing(Activity a, String text) {
        return awaitRowShowing(() -> a.getWindow().getDecorView(), text);
    }

    /** Waits for a list row under the root (taken anew each time) that shows the text, and returns it. */
    protected View awaitRowShowing(Callable<View> root, String text) {
        AtomicReference<View> found = new AtomicReference<>();
        program.waitFor("a row showing " + text, () -> {
            View r = root.call();
            found.set(r == null ? null : rowShowing(r, text));
            return found.get() != null;
        });
        return found.get();
    }

    /** Reads the list row under the root that shows the text, found and read in one go on the main thread. */
    protected <T> T readRow(Callable<View> root, String text, java.util.function.Function<View, T> read) {
        AtomicReference<T> value = new AtomicReference<>();
        program.waitFor("a row showing " + text, () -> {
            View r = root.call();
            View row = r == null ? null : rowShowing(r, text);
            if (row != null) value.set(read.apply(row));
            return row != null;
        });
        return value.get();
    }

    /**
     * Taps the list row under the root that shows the text, or the row's view of the id when one
     * is given. The row is found and tapped in one go on the main thread: a list laid out
     * anew in between recycles the rows it showed, and a recycled row's tap goes nowhere.
     */
    protected void tapRow(Callable<View> root, String text, int... childId) {
        program.clickWhenShown("a row showing " + text, () -> {
            View r = root.call();
            View row = r == null ? null : rowShowing(r, text);
            return row == null || childId.length == 0 ? row : row.findViewById(childId[0]);
        });
    }

    protected void tapRow(Activity a, String text, int... childId) {
        tapRow(() -> a.getWindow().getDecorView(), text, childId);
    }

    /** Waits for a shown dialog holding the view, and returns the dialog's root view. */
    protected View awaitDialogWith(int viewId) {
        return program.awaitDialogWith(viewId);
    }

    /** Taps the item showing the text in a shown dialog's list (a DialogList of choices), in one go. */
    protected void tapDialogItem(int listId, String text) {
        program.clickWhenShown("a dialog item " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                ListView list = d.isShowing() && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(listId) : null;
                if (list == null) continue;
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
                }
            }
            return null;
        });
    }

    /** Waits for a shown fragment of the type anywhere under the activity, and returns it. */
    protected <F extends Fragment> F awaitFragment(FragmentActivity a, Class<F> type) {
        return Screens.fragment(program, a, type);
    }

    /** Does what a user's action does on the server as another user: the key's endpoint with the user's token. */
    protected String asUser(long userId, String key, String form) {
        return Screens.asUser(server, seededUser(userId), key, form);
    }

    private static View rowShowing(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) return null;
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
            }
            Program.scrollOn(rv);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!Program.inView(g.getChildAt(i))) continue;
                View r = rowShowing(g.getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Waits for a shown text view under the root (taken anew each time) with the text, and taps it (or the parent that takes taps) in one go. */
    protected void tapText(Callable<View> root, String text) {
        com.fenmelor.account.Screens.tapText(program, root, text);
    }

    /** Waits for the word under the root (taken anew each time) and taps the word itself (a word laid on a picture that takes taps). */
    protected void tapWord(Callable<View> root, String text) {
        com.fenmelor.account.Screens.tapWord(program, root, text);
    }

    /** The view when it is on screen (it and all its parents visible), else null. */
    protected static View shown(View v) {
        return v != null && v.isShown() ? v : null;
    }

    /** Whether a visible text view under v shows the text (as the whole text or a part of it). */
    protected static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!Program.inView(g.getChildAt(i))) continue;
                if (shows(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps seat index (from 0) of the room's mic grid. */
    protected void tapSeat(RoomActivity room, int index) {
        program.clickWhenShown("seat " + index, () -> {
            RecyclerView rv = room.findViewById(com.fenmelor.R.id.mics_container);
            if (rv == null || rv.getAdapter() == null || rv.getAdapter().getItemCount() <= index) return null;
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(index);
            if (h == null) rv.scrollToPosition(index);
            return h == null ? null : h.itemView.findViewById(com.fenmelor.R.id.rl);
        });
    }

    /** Taps a seated user among the gift panel's receivers (they show by their faces). */
    protected void tapReceiver(View panel, long userId) {
        program.clickWhenShown("user " + userId + " among the receivers", () -> {
            RecyclerView users = panel.findViewById(com.fenmelor.R.id.rcl_gift_user);
            for (int i = 0; i < users.getChildCount(); i++) {
                com.lee.module_base.api.bean.room.MicInfo seat = ((com.fenmelor.room.adapter.MyGiftUserAdapter) users.getAdapter())
                        .getItem(users.getChildAdapterPosition(users.getChildAt(i)));
                if (seat != null && seat.getUser() != null && seat.getUser().getUserId() == userId) return users.getChildAt(i);
            }
            return null;
        });
    }

    protected StubState.Room serverRoom(long roomId) {
        for (StubState.Room r : server.rooms()) {
            if (r.roomId == roomId) return r;
        }
        return null;
    }

    /** The room's entrance-car player: the SVGA view in the layer that holds the entrance's video container. */
    protected com.opensource.svgaplayer.SVGAImageView carPlayer(RoomActivity room) {
        return program.call(() -> ((View) room.findViewById(com.fenmelor.R.id.tencent_video_view_container).getParent())
                .findViewById(com.fenmelor.R.id.svga_view));
    }

    /** Whether the screen shows the text somewhere. */
    protected boolean onScreen(Activity a, String text) {
        return program.call(() -> texts(a.getWindow().getDecorView()).contains(text));
    }

    /** Every visible text under the view. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String s = String.valueOf(((TextView) v).getText()).trim();
            if (!s.isEmpty()) out.add(s);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (Program.inView(g.getChildAt(i))) collect(g.getChildAt(i), out);
        }
    }
}

package com.fenmelor.roomplay;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.dialog.RoomOwnerDialog;
import com.fenmelor.room.fragment.RoomModeV2Fragment;
import com.fenmelor.rooms.RoomTestBase;
import com.fenmelor.start.Program;
import com.lee.module_base.base.manager.AudioRoomManager;

import java.util.function.Predicate;

/** Signs a seeded user in, starts the program and enters a room the way a user does. */
abstract class RoomPlayBase extends RoomTestBase {

    protected MainActivity main;

    /** User userId, signed in earlier, reaches Main and enters room roomId by a tap on it in the rooms tab's list. */
    protected RoomActivity enterRoom(long userId, long roomId) {
        signedInEarlier(seededUser(userId));
        launch();
        main = await(MainActivity.class);
        tapRoomInList(main, serverRoom(roomId).roomTitle);
        return awaitRoom(roomId);
    }

    /** Opens the room's action menu (the bottom bar's menu button) and taps its entry of the text. */
    protected void fromMenu(RoomActivity room, int text) {
        program.settle(1000); // the button drops a tap within a second of the one before
        program.click(room, com.fenmelor.room.R.id.iv_more);
        tapRow(() -> shown(room.findViewById(com.fenmelor.room.R.id.recycler_view_action)), room.getString(text));
    }

    /** The owner's menu, its room modes (video among them for a host): video live; waits for the preview. */
    protected void chooseVideoLive(RoomActivity room) {
        chooseMode(room, "Video live");
        program.waitFor("the preview", () -> shown(room.findViewById(com.fenmelor.room.R.id.open_live)) != null);
    }

    /** The owner's menu, its room modes (the server's): the mode of the text. */
    protected void chooseMode(RoomActivity room, String mode) {
        program.settle(600);
        program.click(room, com.fenmelor.room.R.id.iv_room_model_set);
        RoomOwnerDialog menu = awaitFragment(room, RoomOwnerDialog.class);
        tapRow(menu::getView, room.getString(com.fenmelor.room.R.string.room_model_title));
        RoomModeV2Fragment modes = awaitFragment(room, RoomModeV2Fragment.class);
        tapRow(modes::getView, mode);
        program.click(modes.getView(), com.fenmelor.room.R.id.choiceTv);
    }

    /** The owner goes live from the owner menu's room modes: the preview's start, the count-down. */
    protected void goLive(RoomActivity room) {
        chooseVideoLive(room);
        program.click(room, com.fenmelor.room.R.id.open_live);
        program.waitFor("the broadcast", () -> AudioRoomManager.getInstance().isStartLive());
    }

    /** On how many of the app's seats the user sits. */
    protected long seated(long userId) {
        return program.call(() -> AudioRoomManager.getInstance().getMicInfoList().stream()
                .filter(m -> m.getUser() != null && m.getUser().getUserId() == userId).count());
    }

    /** Scrolls the list to the row at position and clicks its view childId. */
    protected void clickInRow(RecyclerView rv, int position, int childId) {
        program.clickWhenShown("row " + position + " of the list", () -> {
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= position) return null;
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            if (h == null) rv.scrollToPosition(position);
            return h == null ? null : childId == 0 ? h.itemView : h.itemView.findViewById(childId);
        });
    }

    /** The first view under v that is on screen and matches (another slice may hold a hidden one of the same id). */
    protected static View shownWhere(View v, Predicate<View> match) {
        if (v.isShown() && match.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!Program.inView(g.getChildAt(i))) continue;
                View found = shownWhere(g.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for a view on the activity's screen that matches, and returns it. */
    protected View awaitShown(android.app.Activity a, Predicate<View> match) {
        program.waitFor("a view shown", () -> shownWhere(a.getWindow().getDecorView(), match) != null);
        return program.call(() -> shownWhere(a.getWindow().getDecorView(), match));
    }

    /**
     * Another user's app talks to the server: a form POST to the key with the user's token;
     * answers the envelope's text.
     */
    protected String asUser(long userId, String key, String form) {
        String answer = super.asUser(userId, key, form);
        if (!answer.startsWith("{\"code\":0")) throw new AssertionError(key + " answered " + answer);
        return answer;
    }
}

package com.fenmelor.games;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.social.Screens;
import com.fenmelor.start.Program;
import com.lee.module_base.view.LoadingDialog;

import org.robolectric.shadows.ShadowDialog;

/** Entering a voice room the way a user does: Main's room tab, a tap on the room in its list. */
final class Rooms {

    private Rooms() {
    }

    static RoomActivity enter(Program program, MainActivity main, String roomTitle) {
        loaded(program);
        Screens.tab(program, main, 1);   // the room tab
        program.waitFor(roomTitle + " in the room list", () -> rowShowing(main.getWindow().getDecorView(), roomTitle) != null);
        program.settle(600);   // taps closer together count as one (CheckUtils.isFastDoubleClick)
        program.clickWhenShown(roomTitle + " in the room list", () -> rowShowing(main.getWindow().getDecorView(), roomTitle));
        RoomActivity room = program.await(RoomActivity.class);
        program.waitFor("in the room", () -> com.lee.module_base.base.manager.AudioRoomManager.getInstance().getRoomInfoBean() != null
                && roomTitle.equals(com.lee.module_base.base.manager.AudioRoomManager.getInstance().getRoomInfoBean().getRoomTitle()));
        program.settle(500);
        return room;
    }

    /** The user waits for Main's loading to close before touching the screen under it. */
    static void loaded(Program program) {
        program.waitFor("the loading closed", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    /** A row showing the text in any shown list under the view, or null. */
    private static View rowShowing(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) {
            View row = Lists.rowShowing((RecyclerView) v, text);
            if (row != null) return row;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (!Program.inView(((ViewGroup) v).getChildAt(i))) continue;
                View row = rowShowing(((ViewGroup) v).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }
}

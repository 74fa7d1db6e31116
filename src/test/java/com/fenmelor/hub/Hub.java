package com.fenmelor.hub;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.Program;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.view.dialog.DialogList;

/** Steps from Main that several jobs share. */
final class Hub {

    private Hub() {
    }

    /** Waits until the splash's self_info refresh reached the user's profile. */
    static void awaitUser(Program program, String nickName) {
        program.waitFor("the refreshed user", () -> nickName.equals(UserManager.getInstance().getUserBean().nickName));
    }

    /** Taps a row of Me, by the view id its click handler (MeActivity.accept) dispatches on. */
    static void meRow(Program program, MeActivity me, int viewId) {
        program.click(me, viewId);
    }

    /** Taps the entry showing the text in the list sheet (DialogList) that is shown. */
    static void choose(Program program, String text) {
        Dialog sheet = program.awaitDialog();
        program.clickWhenShown("the entry " + text, () -> {
            ListView rows = sheet.findViewById(com.fenmelor.R.id.lv_content_dialog);
            for (int i = 0; i < rows.getChildCount(); i++) {
                int at = rows.getFirstVisiblePosition() + i;
                if (text.equals(((DialogList.Item) rows.getItemAtPosition(at)).title)) return rows.getChildAt(i);
            }
            return null;
        });
    }
}

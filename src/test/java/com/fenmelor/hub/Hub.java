package com.fenmelor.hub;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.view.MyRadioGroup;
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

    /** Taps a tab of Main (0 game, 1 rooms, 2 circle, 3 messages) and returns the page it shows. */
    static View tab(Program program, MainActivity main, int index, Class<? extends Fragment> page) {
        MyRadioGroup tabs = main.findViewById(com.fenmelor.R.id.radio_group);
        program.tap(program.call(() -> tabs.getChildAt(index)));
        program.waitFor("the tab " + page.getSimpleName(), () -> page(main, page) != null);
        return program.call(() -> page(main, page));
    }

    /** The view of the shown page of the type, a fragment of Main or of one of its pages. */
    static View page(MainActivity main, Class<? extends Fragment> type) {
        return page(main.getSupportFragmentManager().getFragments(), type);
    }

    private static View page(java.util.List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (!f.isAdded() || f.isHidden() || f.getView() == null) continue;
            if (type.isInstance(f)) return f.getView();
            View inner = page(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps a row of Me, by the view id its click handler (MeActivity.accept) dispatches on. */
    static void meRow(Program program, MeActivity me, int viewId) {
        program.onMain(() -> {
            View row = me.findViewById(viewId);
            if (row == null) throw new AssertionError("Me has no row " + viewId);
            row.performClick();
        });
        program.step();
    }

    /** Taps the entry showing the text in the list sheet (DialogList) that is shown. */
    static void choose(Program program, String text) {
        Dialog sheet = program.awaitDialog();
        program.onMain(() -> {
            ListView rows = sheet.findViewById(com.fenmelor.R.id.lv_content_dialog);
            for (int i = 0; i < rows.getCount(); i++) {
                if (text.equals(((DialogList.Item) rows.getItemAtPosition(i)).title)) rows.performItemClick(null, i, i);
            }
        });
        program.step();
    }
}

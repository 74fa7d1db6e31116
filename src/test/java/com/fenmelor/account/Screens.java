package com.fenmelor.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.activity.SearchActivity;
import com.fenmelor.home.fragment.SearchUserFragment;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.home.fragment.MessageFragment;
import com.fenmelor.start.Program;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.concurrent.Callable;


/** What a user does on the account screens: open Me, tap the view showing a text. */
public final class Screens {

    private Screens() {
    }

    /** Opens Me as a user does: the messages tab of Main, then the avatar at its top. */
    public static MeActivity me(Program program, MainActivity main) {
        program.click(com.fenmelor.social.Screens.tab(program, main, 3, MessageFragment.class), R.id.iv_avatar);
        return program.await(MeActivity.class);
    }

    /** Opens a user's profile as a user does: the rooms tab's search for the word, the user's avatar among the people found. */
    public static UserProfileActivity profile(Program program, MainActivity main, String word, String name) {
        SearchActivity search = com.fenmelor.social.Screens.search(program, main, word);
        View results = search.findViewById(R.id.view_pager_result);
        program.waitFor("the results", () -> results.isShown() && results.getHeight() > 0);
        program.swipe(results, -1000, 0); // on to the people found
        SearchUserFragment users = com.fenmelor.social.Screens.fragment(program, search, SearchUserFragment.class);
        com.fenmelor.social.Screens.clickInRow(program, users.getView(), name, R.id.user_head);
        return program.await(UserProfileActivity.class);
    }

    /** Waits until the screen shows the text (lists included), then taps it. */
    static void tapText(Program program, Activity a, String text) {
        tapText(program, a.getWindow().getDecorView(), text);
    }

    /** The same in a dialog or other window, given its root view. */
    static void tapText(Program program, View root, String text) {
        tapText(program, () -> root, text);
    }

    /** The same under a root taken anew each time (null while it is not there yet). */
    public static void tapText(Program program, Callable<View> root, String text) {
        program.clickWhenShown("\"" + text + "\" on screen", () -> {
            View r = root.call();
            View v = r == null ? null : find(r, text);
            if (v == null) return null;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (!v.hasOnClickListeners()) throw new AssertionError("nothing to tap at \"" + text + "\"");
            return v;
        });
    }

    /** Waits for the word on screen under the root and puts a finger on the word itself: the picture it lies on takes the tap. */
    public static void tapWord(Program program, Callable<View> root, String text) {
        program.clickWhenShown("\"" + text + "\" on screen", () -> {
            View r = root.call();
            return r == null ? null : find(r, text);
        });
    }

    /** Taps the view with the id inside the list row that shows the text. */
    static void tapInRow(Program program, Activity a, String text, int childId) {
        tapInRow(program, a.getWindow().getDecorView(), text, childId);
    }

    /** The same in a dialog or other window, given its root view. */
    static void tapInRow(Program program, View root, String text, int childId) {
        program.clickWhenShown("a row showing \"" + text + "\"", () -> {
            View row = find(root, text);
            if (row == null) return null;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            View target = row.findViewById(childId);
            if (target == null) throw new AssertionError("the row of \"" + text + "\" has no such view");
            return target;
        });
    }

    /** The same in a dialog or other window, given its root view. */
    static void awaitText(Program program, View root, String part) {
        program.waitFor("\"" + part + "\" on screen", () -> findPart(root, part) != null);
    }

    /** Waits until the screen shows a text containing the part. */
    static void awaitText(Program program, Activity a, String part) {
        program.waitFor("\"" + part + "\" on " + a.getClass().getSimpleName() + " " + program.describe(a),
                () -> findPart(a.getWindow().getDecorView(), part) != null);
    }

    private static View find(View v, String text) {
        return searchOrScroll(v, text, false);
    }

    static View findPart(View v, String part) {
        return searchOrScroll(v, part, true);
    }

    /** The view showing the text, or null after the user swipes the lists on to look further. */
    private static View searchOrScroll(View v, String text, boolean part) {
        View found = search(v, text, part);
        if (found == null) Program.scrollLists(v);
        return found;
    }

    private static View search(View v, String text, boolean part) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            String s = t == null ? "" : t.toString().trim();
            if (part ? s.contains(text) : s.equals(text)) return v;
        }
        if (v instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) v).getText())) {
            return v; // a tab title drawn, no text view
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!Program.inView(g.getChildAt(i))) continue;
                View hit = search(g.getChildAt(i), text, part);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}

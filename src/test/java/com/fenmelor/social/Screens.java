package com.fenmelor.social;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.view.MyRadioGroup;
import com.fenmelor.start.Program;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** What the social tests look at on screen: fragments, the texts a view shows, list rows. */
public final class Screens {

    private Screens() {
    }

    /** Taps one of Main's four bottom tabs (0 game, 1 rooms, 2 discover, 3 messages). */
    public static void tab(Program program, MainActivity main, int index) {
        MyRadioGroup tabs = main.findViewById(com.fenmelor.R.id.radio_group);
        program.tap(program.call(() -> tabs.getChildAt(index)));
        program.settle(300);
    }

    /** Taps a tab of Main (0 game, 1 rooms, 2 circle, 3 messages) and returns the page it shows. */
    public static View tab(Program program, MainActivity main, int index, Class<? extends Fragment> page) {
        MyRadioGroup tabs = main.findViewById(com.fenmelor.R.id.radio_group);
        program.tap(program.call(() -> tabs.getChildAt(index)));
        program.waitFor("the tab " + page.getSimpleName(), () -> page(main, page) != null);
        return program.call(() -> page(main, page));
    }

    /** Opens the contacts as a user does: the messages tab, then its contacts button. */
    static com.fenmelor.friend.activity.ContactsActivity contacts(Program program, MainActivity main) {
        tab(program, main, 3);
        program.clickWhenShown("the contacts button", () -> {
            View button = main.findViewById(com.fenmelor.R.id.iv_contacts);
            return button.isShown() ? button : null;
        });
        return program.await(com.fenmelor.friend.activity.ContactsActivity.class);
    }

    /** Opens the chat with a friend from the contacts (her row), and waits out the chat's click guard. */
    public static com.fenmelor.chat.activity.ChatActivity chatWith(Program program, MainActivity main, String name) {
        com.fenmelor.friend.activity.ContactsActivity contacts = contacts(program, main);
        clickInRow(program, contacts.getWindow().getDecorView(), name, com.fenmelor.R.id.content);
        com.fenmelor.chat.activity.ChatActivity chat = program.await(com.fenmelor.chat.activity.ChatActivity.class);
        program.settle(1100);
        return chat;
    }

    /** Taps the tab title (a MagicIndicator title view under the root) that reads the text. */
    public static void tapTab(Program program, View root, String text) {
        program.clickWhenShown("the tab " + text, () -> tabTitle(root, text));
    }

    private static View tabTitle(View v, String text) {
        if (v instanceof net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) {
            boolean reads = v instanceof net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
                    ? text.equals(((net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView) v).getText())
                    : texts(v).contains(text);
            if (reads && v.isShown()) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = tabTitle(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The view of the shown page of the type, a fragment of Main or of one of its pages. */
    public static View page(MainActivity main, Class<? extends Fragment> type) {
        return page(main.getSupportFragmentManager().getFragments(), type);
    }

    private static View page(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (!f.isAdded() || f.isHidden() || f.getView() == null) continue;
            if (type.isInstance(f)) return f.getView();
            View inner = page(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits for an added fragment of the type (searched through child fragment managers). */
    public static <F extends Fragment> F fragment(Program program, FragmentActivity a, Class<F> type) {
        AtomicReference<F> found = new AtomicReference<>();
        program.waitFor("fragment " + type.getSimpleName(), () -> {
            found.set(find(a.getSupportFragmentManager(), type));
            return found.get() != null && found.get().getView() != null;
        });
        return found.get();
    }

    /** The fragment tree, for failure messages. */
    static String tree(FragmentManager fm, String indent) {
        StringBuilder b = new StringBuilder();
        for (Fragment f : fm.getFragments()) {
            b.append(indent).append(f.getClass().getSimpleName()).append(f.isAdded() ? " added" : "")
                    .append(f.getView() != null ? " view" : "").append(f.isHidden() ? " hidden" : "").append('\n');
            if (f.isAdded()) b.append(tree(f.getChildFragmentManager(), indent + "  "));
        }
        return b.toString();
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            if (f.isAdded()) {
                F inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Waits until the view tree (lists laid out) shows the text. */
    static void awaitText(Program program, View root, String text) {
        program.waitFor("'" + text + "' on screen", () -> texts(root).contains(text));
    }

    static void awaitText(Program program, Activity a, String text) {
        program.waitFor("'" + text + "' on " + a.getClass().getSimpleName(),
                () -> texts(a.getWindow().getDecorView()).contains(text));
    }

    /** Every visible text of the tree; the user then swipes its lists on, to see their other rows next time. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        Program.scrollLists(root);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText() == null ? "" : t.getText().toString().trim();
            if (s.isEmpty() && v instanceof EditText && t.getHint() != null) s = "[" + t.getHint() + "]";
            if (!s.isEmpty()) out.add(s.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (Program.inView(g.getChildAt(i))) collect(g.getChildAt(i), out);
        }
    }

    /** The screen's view binding (its field "binding", declared by it or a base class). */
    @SuppressWarnings("unchecked")
    static <B> B binding(Object screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            for (String name : new String[]{"binding", "mBinding"}) {
                try {
                    java.lang.reflect.Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (B) f.get(screen);
                } catch (NoSuchFieldException e) {
                    // try the next name / the base class
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " has no binding");
    }

    /**
     * Clicks the view until the condition holds: the app's click guard (CheckUtils, shared with
     * background work) drops a click that comes within a second of the last guarded call.
     */
    static void clickUntil(Program program, View v, String what, java.util.concurrent.Callable<Boolean> condition) {
        for (int attempt = 0; attempt < 5; attempt++) {
            program.tap(v);
            long end = System.currentTimeMillis() + 2500;
            while (System.currentTimeMillis() < end) {
                program.settle(100);
                if (Boolean.TRUE.equals(program.call(condition))) return;
            }
        }
        program.waitFor(what, condition);
    }

    /** Taps the word under the root (the control that holds it: the text or its nearest clickable parent), as a user taps what a control reads. */
    public static void tapText(Program program, View root, String text) {
        program.clickWhenShown("'" + text + "'", () -> showing(root, text, null));
    }

    private static View showing(View v, String text, View holder) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.isClickable()) holder = v;
        if (holder != null && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return holder;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = Program.inView(g.getChildAt(i)) ? showing(g.getChildAt(i), text, holder) : null;
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with the id that the user sees whole under the root, or null: the user swipes its lists to look. */
    public static View shown(View root, int id) {
        View v = shownWithId(root, id);
        if (v == null) Program.scrollLists(root);
        return v;
    }

    private static View shownWithId(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        android.graphics.Rect seen = new android.graphics.Rect();
        if (v.getId() == id && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(seen)
                && seen.width() == v.getWidth() && seen.height() == v.getHeight()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = Program.inView(g.getChildAt(i)) ? shownWithId(g.getChildAt(i), id) : null;
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Searches as a user does: the search icon on the rooms tab, the word typed, then the keyboard's search. */
    public static com.fenmelor.home.activity.SearchActivity search(Program program, MainActivity main, String word) {
        tab(program, main, 1);
        com.fenmelor.databinding.FragmentFeedBinding feed =
                binding(fragment(program, main, com.fenmelor.home.fragment.FeedFragment.class));
        program.tap(feed.leftIcon);
        com.fenmelor.home.activity.SearchActivity search = program.await(com.fenmelor.home.activity.SearchActivity.class);
        program.type(search, com.fenmelor.R.id.et_search_room, word);
        program.onMain(() -> ((android.widget.EditText) search.findViewById(com.fenmelor.R.id.et_search_room))
                .onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH));
        return search;
    }

    /** Clicks the view with the id inside the list row that shows the text. */
    public static void clickInRow(Program program, View root, String text, int viewId) {
        program.clickWhenShown("a row showing " + text, () -> {
            View row = rowShowing(root, text);
            if (row == null) Program.scrollLists(root);
            View v = row == null ? null : row.findViewById(viewId);
            if (row != null && v == null) throw new AssertionError("the row of " + text + " has no view " + viewId);
            return v;
        });
    }

    /** Reads the stand-in server's state under its lock (its handlers change it on their threads). */
    static <T> T onServer(com.fenmelor.stub.server.StubServer server, java.util.function.Supplier<T> read) {
        synchronized (server.state()) {
            return read.get();
        }
    }

    /** Another user's client: a form POST of the key's endpoint under the user's token; the answer's text. */
    public static String asUser(com.fenmelor.stub.server.StubServer server, com.fenmelor.stub.server.StubState.User user,
                         String key, String form) {
        return asUser(server, user.token, key, form);
    }

    /** The same under the token of the user's session. */
    public static String asUser(com.fenmelor.stub.server.StubServer server, String token, String key, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + key).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("X-Token", token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(key + " under token " + token, e);
        }
    }

    /** Taps the row showing the text in the bottom sheet (BottomDialog) that is shown. */
    public static void chooseInSheet(Program program, String text) {
        program.clickWhenShown("the sheet's row " + text, () -> {
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (!(sheet instanceof com.fenmelor.user.view.BottomDialog) || !sheet.isShowing()) return null;
            ViewGroup rows = sheet.findViewById(com.fenmelor.R.id.ll_container);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
            }
            return null;
        });
    }

    /** Clicks the row (of any list under root) whose texts include the text. */
    static void clickRow(Program program, View root, String text) {
        program.clickWhenShown("a row showing " + text, () -> {
            View row = rowShowing(root, text);
            if (row == null) Program.scrollLists(root);
            return row;
        });
    }

    /** Waits for the list's row that shows the text and checks it is a row's height (under a sixth of its window), not a screen tall. */
    static void awaitRowHeight(Program program, RecyclerView list, String text) {
        AtomicReference<View> row = new AtomicReference<>();
        program.waitFor("a row showing " + text, () -> {
            row.set(rowShowing(list, text));
            return row.get() != null;
        });
        int tall = program.call(() -> list.getRootView().getHeight());
        int h = program.call(() -> row.get().getHeight());
        if (h >= tall / 6) throw new AssertionError("the row of " + text + " is " + h + " px tall in a window " + tall + " px tall");
    }

    /** The row of the list that shows the text, or null (the user swipes the list on to look further). */
    public static View rowShowing(RecyclerView list, String text) {
        View row = rowShowing((View) list, text);
        if (row == null) Program.scrollOn(list);
        return row;
    }

    private static View rowShowing(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) {
                List<String> t = new ArrayList<>();
                collect(rv.getChildAt(i), t);
                if (t.contains(text)) return rv.getChildAt(i);
            }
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
}

package com.fenmelor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Runs the program under Robolectric the way a device's activity manager would, from the launcher
 * activity: every activity the program starts is created and resumed in turn, the one below is
 * paused and stopped, a finished one is destroyed and its result handed back to the activity that
 * asked for it, and the task flags CLEAR_TASK / CLEAR_TOP are honoured.
 *
 * The main looper runs on its own thread (LooperMode INSTRUMENTATION_TEST, as on a device, where
 * the program's start-up crash trap keeps re-entering Looper.loop()); this class is used from the
 * test thread and does every UI step on the main thread. Robolectric's clock is moved on with the
 * real one, so delayed messages run when they are due.
 */
public final class Program {

    public static final long TIMEOUT_MS = 20_000;

    private static final boolean LOG = System.getProperty("start.log") != null;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> history = new ArrayList<>();
    private Consumer<Activity> onScreen = a -> { };
    private long clock = System.currentTimeMillis();

    /** Called on the main thread with each activity as it comes to the front. */
    public void setOnScreen(Consumer<Activity> onScreen) {
        this.onScreen = onScreen;
    }

    /**
     * Starts the program's launcher activity (the process itself was started by StartRunner): the
     * manifest's MAIN / LAUNCHER entry of this program (the manifest also holds the wristband
     * program's launcher).
     */
    public void start(Class<? extends Activity> launcherActivity) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        boolean declared = false;
        for (ResolveInfo ri : app.getPackageManager().queryIntentActivities(main, 0)) {
            declared |= ri.activityInfo.name.equals(launcherActivity.getName());
        }
        if (!declared) {
            throw new AssertionError(launcherActivity.getName() + " is not a launcher activity of the manifest");
        }
        Intent launcher = new Intent(main).setClassName(app, launcherActivity.getName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        onMain(() -> launch(launcher, null, -1));
    }

    /** Names of the screens reached so far, in order. */
    public List<String> history() {
        return new ArrayList<>(history);
    }

    /** Names of the screens open now, bottom to top. */
    public List<String> open() {
        return call(() -> {
            List<String> names = new ArrayList<>();
            for (Entry e : stack) names.add(e.activity().getClass().getSimpleName());
            return names;
        });
    }

    /** The activity in front, or null. */
    public Activity top() {
        return call(() -> stack.isEmpty() ? null : stack.get(stack.size() - 1).activity());
    }

    /** Waits until an activity of the class is in front and not finishing, and returns it. */
    public <A extends Activity> A await(Class<A> type) {
        AtomicReference<A> found = new AtomicReference<>();
        waitFor("screen " + type.getSimpleName(), () -> {
            Activity a = stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
            if (type.isInstance(a) && !a.isFinishing()) {
                found.set(type.cast(a));
                return true;
            }
            return false;
        });
        return found.get();
    }

    /** Waits (running the program) until the condition, evaluated on the main thread, holds. */
    public void waitFor(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            step();
            if (Boolean.TRUE.equals(call(condition))) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + "; screens so far: " + history
                        + "; in front: " + call(() -> describe(stack.isEmpty() ? null : stack.get(stack.size() - 1).activity())));
            }
            sleep(25);
        }
    }

    /** Lets the program run for a while (background answers, posted work). */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            sleep(25);
        }
        step();
    }

    public void onMain(Runnable r) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(r);
    }

    public <T> T call(Callable<T> c) {
        AtomicReference<T> out = new AtomicReference<>();
        AtomicReference<Throwable> err = new AtomicReference<>();
        onMain(() -> {
            try {
                out.set(c.call());
            } catch (Throwable t) {
                err.set(t);
            }
        });
        if (err.get() != null) {
            if (err.get() instanceof RuntimeException) throw (RuntimeException) err.get();
            if (err.get() instanceof Error) throw (Error) err.get();
            throw new RuntimeException(err.get());
        }
        return out.get();
    }

    // ---------------------------------------------------------------- user actions

    public void click(Activity a, int viewId) {
        click(a.getWindow().getDecorView(), viewId);
    }

    public void click(View root, int viewId) {
        onMain(() -> {
            View v = root.findViewById(viewId);
            if (v == null) throw new AssertionError("no view " + name(viewId) + " on screen");
            if (!v.isEnabled()) throw new AssertionError("view " + name(viewId) + " is disabled");
            v.performClick();
        });
        step();
    }

    /** A finger tap (down, up) on the view: for views that read touches rather than clicks. */
    public void tap(View v) {
        onMain(() -> {
            long now = SystemClock.uptimeMillis();
            float x = v.getWidth() / 2f;
            float y = v.getHeight() / 2f;
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
            v.dispatchTouchEvent(down);
            v.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        });
        step();
    }

    public void check(Activity a, int viewId) {
        onMain(() -> {
            CompoundButton b = a.findViewById(viewId);
            if (b == null) throw new AssertionError("no check box " + name(viewId) + " on screen");
            if (!b.isChecked()) b.performClick();
        });
    }

    public void type(Activity a, int viewId, String text) {
        type(a.getWindow().getDecorView(), viewId, text);
    }

    public void type(View root, int viewId, String text) {
        onMain(() -> {
            EditText e = root.findViewById(viewId);
            if (e == null) throw new AssertionError("no input " + name(viewId) + " on screen");
            e.setText(text);
        });
    }

    /**
     * Waits until the finder (run on the main thread) gives a view, and clicks it in that same run:
     * a list that binds again in between recycles the row first found.
     */
    public void clickWhenShown(String what, Callable<View> finder) {
        waitFor(what, () -> {
            View v = finder.call();
            if (v != null) v.performClick();
            return v != null;
        });
        step();
    }

    /** Taps the row of a list (RecyclerView) that shows the text. */
    public void clickRowShowing(Activity a, int listId, String text) {
        clickWhenShown("a row showing " + text + " in " + name(listId), () -> {
            RecyclerView rv = a.findViewById(listId);
            if (rv == null) throw new AssertionError("no list " + name(listId) + " on screen");
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) return null;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920 * 4);
            for (int i = 0; i < rv.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(rv.getChildAt(i), texts);
                if (texts.contains(text)) return rv.getChildAt(i);
            }
            return null;
        });
    }

    public String text(Activity a, int viewId) {
        return call(() -> {
            TextView t = a.findViewById(viewId);
            return t == null ? null : t.getText().toString();
        });
    }

    /** Waits for a dialog to show, and returns it. */
    public Dialog awaitDialog() {
        AtomicReference<Dialog> found = new AtomicReference<>();
        waitFor("a dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                found.set(d);
                return true;
            }
            return false;
        });
        return found.get();
    }

    /** What the screen shows: the visible texts (an empty input shows its hint, in brackets). */
    public String describe(Activity a) {
        if (a == null) return "(no screen)";
        List<String> texts = new ArrayList<>();
        collect(a.getWindow().getDecorView(), texts);
        return a.getClass().getSimpleName() + " " + texts;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || out.size() >= 40) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText() == null ? "" : t.getText().toString().trim();
            if (s.isEmpty() && v instanceof EditText && t.getHint() != null) {
                s = "[" + t.getHint() + "]";
            }
            if (!s.isEmpty()) out.add(s.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private String name(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    // ---------------------------------------------------------------- the activity manager

    /** Moves Robolectric's clock on with the real one, then starts / reaps activities. */
    public void step() {
        long now = System.currentTimeMillis();
        long delta = now - clock;
        clock = now;
        if (delta > 0) {
            ShadowLooper.idleMainLooper(delta, TimeUnit.MILLISECONDS);
        } else {
            ShadowLooper.idleMainLooper();
        }
        onMain(this::pump);
    }

    private void pump() {
        boolean changed = true;
        while (changed) {
            changed = false;
            // Robolectric hands the recorded starts back newest first; they are launched in the
            // order the program made them.
            List<Intent> intents = new ArrayList<>();
            List<Integer> requestCodes = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                intents.add(0, next);
                requestCodes.add(0, nextRequestCode());
            }
            for (int i = 0; i < intents.size(); i++) {
                Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                launch(intents.get(i), top == null ? null : top.activity(), requestCodes.get(i));
                changed = true;
            }
            changed |= reap();
        }
    }

    private int nextRequestCode() {
        try {
            ShadowInstrumentation si = Shadow.extract(InstrumentationRegistry.getInstrumentation());
            Method m = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
            m.setAccessible(true);
            ShadowActivity.IntentForResult r = (ShadowActivity.IntentForResult) m.invoke(si);
            return r == null ? -1 : r.requestCode;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Activity caller, int requestCode) {
        if (LOG) {
            System.out.println("[program] start " + intent + " from "
                    + (caller == null ? null : caller.getClass().getSimpleName()) + " requestCode " + requestCode);
        }
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null) {
                // Nothing on this host answers it (the system's permission dialog, another app):
                // the program waits for an answer that does not come, as if the user looked away.
                history.add("(" + (intent.getAction() != null ? intent.getAction() : intent.toString()) + ")");
                return;
            }
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(cn.getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the program starts " + cn.getClassName() + ", which is not built", e);
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                stack.get(i).activity().finish();
                destroy(stack.remove(i));
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int at = -1;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == type) {
                    at = i;
                    break;
                }
            }
            if (at >= 0) {
                for (int i = stack.size() - 1; i > at; i--) {
                    stack.get(i).activity().finish();
                    destroy(stack.remove(i));
                }
                Entry existing = stack.get(at);
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    bringToFront(existing);
                    existing.controller.newIntent(intent);
                    return;
                }
                existing.activity().finish();
                destroy(stack.remove(at));
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        Entry e = new Entry(c, caller, requestCode);
        stack.add(e);
        c.setup();
        history.add(type.getSimpleName());
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
        onScreen.accept(c.get());
    }

    private void bringToFront(Entry e) {
        if (e.stopped) {
            e.controller.restart().resume();
            e.stopped = false;
        }
    }

    private boolean reap() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            destroy(e);
            any = true;
            if (e.requestCode >= 0 && e.caller != null && !e.caller.isFinishing()) {
                ShadowActivity finished = shadowOf(e.activity());
                if (LOG) {
                    System.out.println("[program] result " + e.requestCode + " " + finished.getResultCode() + " "
                            + finished.getResultIntent() + " to " + e.caller.getClass().getSimpleName());
                }
                shadowOf(e.caller).callOnActivityResult(e.requestCode, finished.getResultCode(), finished.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                Entry now = stack.get(stack.size() - 1);
                if (now.stopped && !now.activity().isFinishing()) {
                    now.controller.restart().resume();
                    now.stopped = false;
                    history.add(now.activity().getClass().getSimpleName());
                    onScreen.accept(now.activity());
                }
            }
        }
        return any;
    }

    private static void destroy(Entry e) {
        try {
            if (!e.stopped) {
                e.controller.pause().stop();
            }
            e.controller.destroy();
        } catch (RuntimeException ex) {
            // A screen that fails while closing must not hide what the test checks next.
            ex.printStackTrace();
        }
        e.stopped = true;
    }

    /** Closes every screen still open (end of a test). */
    public void close() {
        onMain(() -> {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.remove(i);
                if (!e.activity().isFinishing()) e.activity().finish();
                destroy(e);
            }
        });
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError("interrupted");
        }
    }
}

package com.fenmelor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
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
 * asked for it, and the task flags CLEAR_TASK / CLEAR_TOP / SINGLE_TOP and the manifest's launch
 * modes are honoured (an activity that is reused gets onNewIntent).
 *
 * The device's own apps answer the program as well: its gallery answers ACTION_PICK and
 * ACTION_GET_CONTENT for pictures with the newest picture on the device (all of them when several
 * may be chosen), its camera answers ACTION_IMAGE_CAPTURE with a photo written to the given output,
 * and its media store (authority "media") serves the pictures and songs that the test put on the
 * device (putPicture, putSong); its microphone records (Microphone), its speaker plays (Speaker).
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
        /** Results of screens it started that closed while it lay below another: it gets them on coming back. */
        final List<Runnable> results = new ArrayList<>();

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
    private long lastTap;
    private final MediaStoreProvider media = new MediaStoreProvider();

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
        onMain(() -> {
            ContentProviderController.of(media).create(MediaStore.AUTHORITY);
            launch(launcher, null, -1);
        });
    }

    /**
     * The user follows a link in another app: the device opens the program's activity whose
     * manifest entry takes it (action VIEW, category BROWSABLE), in the program's task.
     */
    public void openLink(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(app.getPackageName());
        List<ResolveInfo> takers = app.getPackageManager().queryIntentActivities(view, 0);
        if (takers.isEmpty()) {
            throw new AssertionError("no activity of the manifest takes the link " + url);
        }
        Intent link = new Intent(view).setClassName(app, takers.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        onMain(() -> launch(link, null, -1));
        step();
    }

    // ---------------------------------------------------------------- the device's media

    /** Puts a picture (a small JPEG in the colour) into the device's Pictures, newest first in the gallery. */
    public File putPicture(String name, int rgb) {
        return media.add(Environment.DIRECTORY_PICTURES, name, jpeg(rgb), null, null, 0);
    }

    /** Puts a song (silent WAV audio of that length) into the device's Music, listed by the media store. */
    public File putSong(String title, String artist, int seconds) {
        return media.add(Environment.DIRECTORY_MUSIC, title + ".wav", wav(seconds), title, artist, seconds * 1000);
    }

    private static byte[] jpeg(int rgb) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** 8 kHz, 8-bit mono PCM silence. */
    private static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 0x80);
        return b.array();
    }

    /**
     * The device's microphone: a MediaRecorder that stops writes its output file, AAC (ADTS) frames
     * of mono silence for the time it recorded.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private static final List<Integer> RATES = java.util.Arrays.asList(
                96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350);
        private long started;

        @Override
        @Implementation
        protected void start() {
            super.start();
            started = SystemClock.elapsedRealtime();
        }

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            if (getOutputPath() == null) return;
            int rate = RATES.contains(getAudioSamplingRate()) ? getAudioSamplingRate() : 8000;
            long frames = (SystemClock.elapsedRealtime() - started) * rate / 1000 / 1024 + 1;
            // ADTS header (AAC LC, the rate's index, mono, 11 bytes), then a silent channel element
            byte[] frame = {(byte) 0xFF, (byte) 0xF1, (byte) (0x40 | RATES.indexOf(rate) << 2), 0x40, 0x01, 0x7F,
                    (byte) 0xFC, 0x01, 0x40, 0x20, 0x07};
            try (OutputStream out = new FileOutputStream(getOutputPath())) {
                for (long i = 0; i < frames; i++) out.write(frame);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The device's speaker: a MediaPlayer given a file of AAC (ADTS) frames plays it for their
     * length, 1024 samples each at the rate its header names; other sources fail as before.
     */
    @Implements(MediaPlayer.class)
    public static class Speaker extends ShadowMediaPlayer {
        @Override
        @Implementation
        protected void setDataSource(Context context, Uri uri) throws IOException {
            File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
            if (file != null && file.isFile()) {
                byte[] b = java.nio.file.Files.readAllBytes(file.toPath());
                long ms = 0;
                for (int i = 0; i + 6 < b.length && (b[i] & 0xFF) == 0xFF; ) {
                    ms += 1024_000L / Microphone.RATES.get(b[i + 2] >> 2 & 0xF);
                    i += (b[i + 3] & 3) << 11 | (b[i + 4] & 0xFF) << 3 | (b[i + 5] & 0xFF) >> 5;
                }
                if (ms > 0) addMediaInfo(DataSource.toDataSource(context, uri), new MediaInfo((int) ms, 0));
            }
            super.setDataSource(context, uri);
        }
    }

    /**
     * A ViewSwitcher or ViewFlipper as on a device: Robolectric's own ViewAnimator shadow keeps the shown
     * child in a field of its own, while ViewSwitcher.getNextView and showNext read the real one (always 0),
     * so every next view was child 1; this empty shadow lets the real ViewAnimator run.
     */
    @Implements(android.widget.ViewAnimator.class)
    public static class Switcher extends org.robolectric.shadows.ShadowViewGroup {
    }

    /**
     * The app's asset folders listed as on a device (AssetManager.list, one level: the folders and
     * files right under the path). Robolectric's list gives every file of every sub-folder and no
     * folder, so the emoji panel (EmojiManager, which reads its emoji from the folder names) came up
     * empty; keep the first level only.
     */
    @Implements(value = android.content.res.AssetManager.class, minSdk = 34)
    public static class DeviceAssetList extends org.robolectric.shadows.ShadowArscAssetManager14 {
        @Implementation
        protected static String[] nativeList(long ptr, String path) throws IOException {
            java.util.TreeSet<String> names = new java.util.TreeSet<>();
            for (String name : org.robolectric.shadows.ShadowArscAssetManager10.nativeList(ptr, path)) {
                names.add(name.contains("/") ? name.substring(0, name.indexOf('/')) : name);
            }
            return names.toArray(new String[0]);
        }
    }

    /**
     * The device's media store: the files the test put on the device, served as MediaStore
     * does (content://media/external/images/media/ID, .../audio/media/ID).
     */
    static final class MediaStoreProvider extends ContentProvider {
        private static final String[] IMAGE_COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE};
        private static final String[] AUDIO_COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.TITLE_KEY, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION};

        private final List<Object[]> images = new ArrayList<>();
        private final List<Object[]> songs = new ArrayList<>();
        private long nextId = 1;

        synchronized File add(String dirName, String name, byte[] content, String title, String artist, int durationMs) {
            File dir = Environment.getExternalStoragePublicDirectory(dirName);
            File file = new File(dir, name);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("no " + dir);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(content);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            long id = nextId++;
            if (title == null) {
                images.add(new Object[]{id, name, file.getPath(), (long) content.length, "image/jpeg"});
            } else {
                songs.add(new Object[]{id, name, file.getPath(), (long) content.length, "audio/x-wav",
                        title, title.toLowerCase(), artist, durationMs});
            }
            return file;
        }

        /** The newest picture first. */
        synchronized List<Uri> pictures() {
            List<Uri> uris = new ArrayList<>();
            for (int i = images.size() - 1; i >= 0; i--) {
                uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(images.get(i)[0])));
            }
            return uris;
        }

        private List<Object[]> table(Uri uri) {
            List<String> path = uri.getPathSegments();
            if (path.contains("images")) return images;
            if (path.contains("audio")) return songs;
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<Object[]> table = table(uri);
            if (table == null) return null;
            String[] columns = table == images ? IMAGE_COLUMNS : AUDIO_COLUMNS;
            List<Object[]> rows = new ArrayList<>();
            String id = uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
            for (Object[] row : table) {
                if (id == null || id.equals(String.valueOf(row[0]))) rows.add(row);
            }
            int sortBy = sortOrder == null ? -1 : java.util.Arrays.asList(columns).indexOf(sortOrder.split(" ")[0]);
            if (sortBy >= 0) rows.sort((a, b) -> String.valueOf(a[sortBy]).compareTo(String.valueOf(b[sortBy])));
            String[] out = projection == null ? columns : projection;
            MatrixCursor cursor = new MatrixCursor(out);
            for (Object[] row : rows) {
                Object[] values = new Object[out.length];
                for (int i = 0; i < out.length; i++) {
                    int at = java.util.Arrays.asList(columns).indexOf(out[i]);
                    values[i] = at < 0 ? null : row[at];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            List<Object[]> table = table(uri);
            if (table != null) {
                for (Object[] row : table) {
                    if (String.valueOf(row[0]).equals(uri.getLastPathSegment())) {
                        return ParcelFileDescriptor.open(new File((String) row[2]), ParcelFileDescriptor.MODE_READ_ONLY);
                    }
                }
            }
            throw new FileNotFoundException(uri.toString());
        }

        @Override
        public String getType(Uri uri) {
            List<Object[]> table = table(uri);
            return table == null ? null : table == images ? "image/jpeg" : "audio/x-wav";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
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
        clickWhenShown(name(viewId), () -> {
            View v = root.findViewById(viewId);
            if (v == null) throw new AssertionError("no view " + name(viewId) + " on screen");
            if (!v.isEnabled()) throw new AssertionError("view " + name(viewId) + " is disabled");
            return v;
        });
    }

    /**
     * A user's taps are more than half a second apart: the program takes two taps closer
     * together as one (CheckUtils.isFastDoubleClick).
     */
    private void pace() {
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) settle(wait);
    }

    /** A finger tap (down, up) on the view. */
    public void tap(View v) {
        pace();
        awaitTouchable(describeView(v), v);
        onMain(() -> touch(v, describeView(v), 0));
        lastTap = System.currentTimeMillis();
        step();
    }

    /**
     * A finger tap (down, up) through the window of a dialog's content at a point of that window
     * outside the content (midway between the content and the window's farther edge, above or
     * below it): a tap beside a dialog that closes on it.
     */
    public void tapOutside(View content) {
        pace();
        awaitTouchable(describeView(content), content);
        onMain(() -> {
            requireShowing(content, describeView(content));
            View root = content.getRootView();
            Rect in = new Rect();
            content.getGlobalVisibleRect(in);
            int below = root.getHeight() - in.bottom;
            if (Math.max(in.top, below) <= 0) throw new AssertionError(describeView(content) + " fills its window: nowhere outside it to tap");
            float x = root.getWidth() / 2f;
            float y = in.top >= below ? in.top / 2f : in.bottom + below / 2f;
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
            root.dispatchTouchEvent(down);
            down.recycle();
            MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
            root.dispatchTouchEvent(up);
            up.recycle();
        });
        lastTap = System.currentTimeMillis();
        step();
    }

    /** A finger held on the view for the time (down, the program runs, up): a press-and-hold button. */
    public void hold(View v, long millis) {
        pace();
        awaitTouchable(describeView(v), v);
        float[] at = call(() -> touch(v, describeView(v), -1));
        settle(millis);
        onMain(() -> {
            MotionEvent up = MotionEvent.obtain((long) at[2], SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0);
            v.getRootView().dispatchTouchEvent(up);
            up.recycle();
        });
        lastTap = System.currentTimeMillis();
        step();
    }

    /**
     * A finger on the view as on a device (call on the main thread): the user first scrolls it
     * into view; a view that is not shown, has no size, lies outside its window or under another
     * window that takes every touch fails the test. The touch (down, and up after upAfter
     * milliseconds unless that is negative) goes to the window at the view's centre, so whatever
     * lies there gets it. Answers the point and the down time.
     */
    private static float[] touch(View v, String what, long upAfter) {
        requireShowing(v, what);
        String why = untouchable(v);
        if (why != null) throw new AssertionError(what + " " + why);
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        View root = v.getRootView();
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        if (upAfter >= 0) {
            MotionEvent up = MotionEvent.obtain(now, now + Math.max(upAfter, 50), MotionEvent.ACTION_UP, x, y, 0);
            root.dispatchTouchEvent(up);
            up.recycle();
        }
        return new float[] {x, y, now};
    }

    /**
     * Why a finger can't touch the view, or null (call on the main thread): the user first
     * scrolls it into view; it must be shown, have a size, lie inside its window and under no
     * other window that takes every touch.
     */
    private static String untouchable(View v) {
        String gone = screenGone(v);
        if (gone != null) return gone;
        if (!v.isShown()) return "is not shown" + hiddenBy(v);
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return "has no size (" + v.getWidth() + "x" + v.getHeight() + ")";
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            // a refresh layout drops every touch while its header or footer springs back
            RefreshState state = p instanceof SmartRefreshLayout ? ((SmartRefreshLayout) p).getState() : RefreshState.None;
            if (state != RefreshState.None && state != RefreshState.Refreshing && state != RefreshState.Loading) return "lies in a list still moving (" + state + ")";
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        View root = v.getRootView();
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown) || !shown.intersect(0, 0, root.getWidth(), root.getHeight()) || shown.isEmpty()) {
            return "lies outside its window";
        }
        View cover = windowAbove(root);
        return cover == null ? null : "lies under another window: " + describeTree(cover);
    }

    /**
     * Why the view's screen no longer shows, or null: its activity (the one its context belongs to:
     * its own, a dialog's or a popup's) is finishing or destroyed, so no user can reach it, though
     * its views may still be laid out and attached (call on the main thread).
     */
    private static String screenGone(View v) {
        Context c = v.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) return null;
        Activity a = (Activity) c;
        if (a.isDestroyed()) return "lies in " + a.getClass().getSimpleName() + ", which is destroyed";
        if (a.isFinishing()) return "lies in " + a.getClass().getSimpleName() + ", which is finishing";
        return null;
    }

    /** Fails the test at once when the view's screen no longer shows (screenGone): a touch there reaches nothing a user sees. */
    private static void requireShowing(View v, String what) {
        String gone = screenGone(v);
        if (gone != null) throw new AssertionError("nothing on screen to touch: " + what + " " + gone);
    }

    /** Which of the view and its parents hides it, for a failure's message. */
    private static String hiddenBy(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getVisibility() != View.VISIBLE) return " (" + describeView(p) + (p.getVisibility() == View.GONE ? " is gone)" : " is invisible)");
            if (!p.isAttachedToWindow()) return " (" + describeView(p) + " is in no window)";
        }
        return "";
    }

    /** A finger tap on the view if one can touch it now (call on the main thread); answers whether it tapped. */
    public static boolean touchIfTouchable(View v) {
        if (untouchable(v) != null) return false;
        touch(v, describeView(v), 0);
        return true;
    }

    /** Waits until a finger can touch the view (it shows once the screen is laid out), or fails saying why not. */
    private void awaitTouchable(String what, View v) {
        AtomicReference<String> why = new AtomicReference<>();
        try {
            waitFor(what + " to be touchable", () -> {
                requireShowing(v, what);
                why.set(untouchable(v));
                return why.get() == null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(what + " " + why.get(), e);
        }
    }

    /**
     * Calls seen with the root of each window the program adds from now on, each time that window is
     * laid out (WindowManagerGlobal's list of roots is swapped for one that reports additions; it
     * holds the same roots and works as before).
     */
    @SuppressWarnings("unchecked")
    public static void onEachWindowLaidOut(Consumer<View> seen) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            ArrayList<View> watched = new ArrayList<View>((List<View>) views.get(instance)) {
                @Override
                public boolean add(View root) {
                    root.getViewTreeObserver().addOnGlobalLayoutListener(() -> seen.accept(root));
                    return super.add(root);
                }
            };
            views.set(instance, watched);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The topmost window over the root's that takes every touch (touch-modal and touchable), or null. */
    @SuppressWarnings("unchecked")
    private static View windowAbove(View root) {
        List<View> views;
        List<WindowManager.LayoutParams> params;
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field viewsField = global.getClass().getDeclaredField("mViews");
            Field paramsField = global.getClass().getDeclaredField("mParams");
            viewsField.setAccessible(true);
            paramsField.setAccessible(true);
            views = new ArrayList<>((List<View>) viewsField.get(global));
            params = new ArrayList<>((List<WindowManager.LayoutParams>) paramsField.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int at = views.indexOf(root);
        if (at < 0) return null;
        for (int i = views.size() - 1; i >= 0; i--) {
            View w = views.get(i);
            int flags = params.get(i).flags;
            if (!over(params.get(i), i, params.get(at), at)) continue;
            if (w.getVisibility() != View.VISIBLE || w.getWidth() == 0 || w.getHeight() == 0) continue;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0) continue;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue; // implies FLAG_NOT_TOUCH_MODAL on a device
            return w;
        }
        return null;
    }

    /**
     * Whether window i lies over window at: the later added one, but an activity's own window lies
     * under its dialogs and popups (the same token), whichever was added first (a dialog shown
     * in onCreate is added before the activity's window).
     */
    private static boolean over(WindowManager.LayoutParams p, int i, WindowManager.LayoutParams own, int at) {
        int base = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        if (i != at && p.token != null && p.token == own.token && (p.type == base) != (own.type == base)) {
            return own.type == base;
        }
        return i > at;
    }

    /**
     * A finger tap on the view, for a test that runs the main looper itself on its own thread
     * (the wristband program's tests): the same touch as tap, without waiting.
     */
    public static void tapNow(View v) {
        touch(v, describeView(v), 0);
    }

    private static String describeView(View v) {
        try {
            return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName() + " " + v.getId();
        }
    }

    private static String describeTree(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        View content = root.findViewById(android.R.id.content);
        View first = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0 ? ((ViewGroup) content).getChildAt(0) : null;
        return root.getClass().getSimpleName() + (first == null ? "" : " of " + describeView(first)) + " " + texts;
    }

    /**
     * A finger drawn across the view from the centre of its part on screen by dx, dy pixels (down,
     * moves, up), dispatched through its window: a swipe between a pager's pages.
     */
    public void swipe(View v, int dx, int dy) {
        pace();
        onMain(() -> {
            String gone = screenGone(v);
            if (gone != null) throw new AssertionError("nothing on screen to swipe: " + describeView(v) + " " + gone);
            android.graphics.Rect shown = new android.graphics.Rect();
            if (!v.getGlobalVisibleRect(shown)) throw new AssertionError("nothing on screen to swipe: " + v);
            float x = shown.exactCenterX();
            float y = shown.exactCenterY();
            long now = SystemClock.uptimeMillis();
            int steps = 10;
            for (int i = 0; i <= steps + 1; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                float f = Math.min(i, steps) / (float) steps;
                MotionEvent e = MotionEvent.obtain(now, now + i * 16L, action, x + dx * f, y + dy * f, 0);
                v.getRootView().dispatchTouchEvent(e);
                e.recycle();
            }
        });
        lastTap = System.currentTimeMillis();
        step();
    }

    public void check(Activity a, int viewId) {
        boolean checked = call(() -> {
            CompoundButton b = a.findViewById(viewId);
            if (b == null) throw new AssertionError("no check box " + name(viewId) + " on screen");
            return b.isChecked();
        });
        if (!checked) click(a, viewId);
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
        pace();
        AtomicReference<String> why = new AtomicReference<>();
        try {
            waitFor(what, () -> {
                why.set(null);
                View v = finder.call();
                if (v != null) requireShowing(v, what);
                why.set(v == null ? "is not there" : untouchable(v));
                if (why.get() == null) touch(v, what, 0);
                return why.get() == null;
            });
        } catch (AssertionError e) {
            if (why.get() == null) throw e;
            throw new AssertionError(what + " " + why.get(), e);
        }
        lastTap = System.currentTimeMillis();
        step();
    }

    /** Taps the row of a list (RecyclerView) that shows the text. */
    public void clickRowShowing(Activity a, int listId, String text) {
        clickWhenShown("a row showing " + text + " in " + name(listId), () -> {
            RecyclerView rv = a.findViewById(listId);
            if (rv == null) throw new AssertionError("no list " + name(listId) + " on screen");
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) return null;
            for (int i = 0; i < rv.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(rv.getChildAt(i), texts);
                if (texts.contains(text)) return rv.getChildAt(i);
            }
            scrollOn(rv);
            return null;
        });
    }

    /** Whether the view lies in its parent's view: not a page of a pager, or a row of a list, scrolled to the side. */
    public static boolean inView(View v) {
        if (!(v.getParent() instanceof ViewGroup)) return true;
        ViewGroup parent = (ViewGroup) v.getParent();
        int x = v.getLeft() - parent.getScrollX();
        return v.getWidth() == 0 || x < parent.getWidth() && x + v.getWidth() > 0;
    }

    /** The user swipes each shown list under the root on (scrollOn), looking for what is not in view. */
    public static void scrollLists(View root) {
        if (!root.isShown()) return;
        scrollOn(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (inView(g.getChildAt(i))) scrollLists(g.getChildAt(i));
        }
    }

    /**
     * The user swipes the list half a page on, or back to its start at its end, to look for a row
     * that is not in view (call on the main thread).
     */
    public static void scrollOn(View list) {
        if (!(list instanceof RecyclerView) || list.getParent() instanceof androidx.viewpager2.widget.ViewPager2) return;
        RecyclerView rv = (RecyclerView) list;
        boolean across = rv.getLayoutManager() != null && rv.getLayoutManager().canScrollHorizontally();
        if (across ? rv.canScrollHorizontally(1) : rv.canScrollVertically(1)) {
            rv.scrollBy(across ? rv.getWidth() / 2 : 0, across ? 0 : rv.getHeight() / 2);
        } else {
            rv.scrollToPosition(0);
        }
    }

    public String text(Activity a, int viewId) {
        return call(() -> {
            TextView t = a.findViewById(viewId);
            return t == null ? null : t.getText().toString();
        });
    }

    /** Waits for a shown dialog holding the view, and returns the dialog's root view (the last shown of several). */
    public View awaitDialogWith(int viewId) {
        AtomicReference<View> found = new AtomicReference<>();
        waitFor("a dialog with " + name(viewId), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView().findViewById(viewId) != null) {
                    found.set(d.getWindow().getDecorView());
                }
            }
            return found.get() != null;
        });
        return found.get();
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
            for (int i = 0; i < g.getChildCount(); i++) if (inView(g.getChildAt(i))) collect(g.getChildAt(i), out);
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
        onMain(Program::frame);
    }

    /**
     * A frame of the display: a window whose views wait for a layout gets it, and the pagers
     * scroll on as in a drawn frame (the device draws, Robolectric does not, and ViewPager settles
     * on a page in computeScroll): a pager moved by a tap on its tab title settles on that page.
     */
    @SuppressWarnings("unchecked")
    private static void frame() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field viewsField = global.getClass().getDeclaredField("mViews");
            viewsField.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) viewsField.get(global))) {
                // a layout that a view asked for while its window had none queued runs in this frame
                if (root.isLayoutRequested() && root.getParent() != null && !root.getParent().isLayoutRequested()) {
                    root.requestLayout();
                }
                scrollPagers(root);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void scrollPagers(View v) {
        if (v instanceof androidx.viewpager.widget.ViewPager) v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollPagers(((ViewGroup) v).getChildAt(i));
        }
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
                history.add("(" + (intent.getAction() != null ? intent.getAction() : intent.toString()) + ")");
                Intent answer = deviceAnswer(intent);
                if (answer != null && caller != null && requestCode >= 0) {
                    // The device's gallery or camera came to the front and went back with the answer.
                    Entry top = stack.get(stack.size() - 1);
                    top.controller.pause();
                    shadowOf(caller).callOnActivityResult(requestCode, Activity.RESULT_OK, answer);
                    top.controller.resume();
                }
                // Otherwise nothing on this host answers it (the system's permission dialog, another
                // app): the program waits for an answer that does not come, as if the user looked away.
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
        int mode = launchMode(cn);
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP;
        if (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
            // One instance in the task: the screens above it close and it gets the intent (one
            // that is finishing does not count).
            for (int at = stack.size() - 1; at >= 0; at--) {
                if (stack.get(at).activity().getClass() != type || stack.get(at).activity().isFinishing()) continue;
                for (int i = stack.size() - 1; i > at; i--) {
                    stack.get(i).activity().finish();
                    destroy(stack.remove(i));
                }
                deliverNewIntent(stack.get(at), intent);
                return;
            }
        }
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
                if (singleTop) {
                    deliverNewIntent(existing, intent);
                    return;
                }
                existing.activity().finish();
                destroy(stack.remove(at));
            }
        }
        if (singleTop && !stack.isEmpty() && stack.get(stack.size() - 1).activity().getClass() == type) {
            deliverNewIntent(stack.get(stack.size() - 1), intent);
            return;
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

    private int launchMode(ComponentName cn) {
        try {
            return app.getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** The activity, now on top, gets the intent (paused around it when it was in front) and resumes. */
    private void deliverNewIntent(Entry e, Intent intent) {
        if (e.stopped) {
            deliverResults(e);
            e.controller.newIntent(intent);
            e.controller.restart().resume();
            e.stopped = false;
            history.add(e.activity().getClass().getSimpleName());
            onScreen.accept(e.activity());
        } else {
            e.controller.pause();
            e.controller.newIntent(intent);
            e.controller.resume();
        }
    }

    /**
     * What the device's own apps answer: the gallery the newest picture on the device (every
     * picture when several may be chosen), the camera a photo it writes to the output it is given;
     * null when the device has nothing to answer with.
     */
    private Intent deviceAnswer(Intent intent) {
        String action = intent.getAction();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output == null) return null;
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                out.write(jpeg(0x3366cc));
            } catch (IOException e) {
                throw new AssertionError("the camera can't write " + output, e);
            }
            return new Intent();
        }
        boolean pick = Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action);
        String type = intent.getType();
        if (!pick || type == null || !type.startsWith("image/")) return null;
        List<Uri> pictures = media.pictures();
        if (pictures.isEmpty()) return null;
        Intent answer = new Intent().setData(pictures.get(0)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
            ClipData clip = ClipData.newRawUri(null, pictures.get(0));
            for (int i = 1; i < pictures.size(); i++) clip.addItem(new ClipData.Item(pictures.get(i)));
            answer.setClipData(clip);
        }
        return answer;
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
                Runnable result = () -> shadowOf(e.caller).callOnActivityResult(e.requestCode, finished.getResultCode(), finished.getResultIntent());
                Entry caller = entryOf(e.caller);
                if (caller == null || caller == stack.get(stack.size() - 1)) {
                    result.run();
                } else {
                    caller.results.add(result);
                }
            }
            if (wasTop && !stack.isEmpty()) {
                Entry now = stack.get(stack.size() - 1);
                if (now.stopped && !now.activity().isFinishing()) {
                    deliverResults(now);
                    now.controller.restart().resume();
                    now.stopped = false;
                    history.add(now.activity().getClass().getSimpleName());
                    onScreen.accept(now.activity());
                }
            }
        }
        return any;
    }

    private Entry entryOf(Activity a) {
        for (Entry e : stack) {
            if (e.activity() == a) return e;
        }
        return null;
    }

    private static void deliverResults(Entry e) {
        List<Runnable> results = new ArrayList<>(e.results);
        e.results.clear();
        for (Runnable r : results) r.run();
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

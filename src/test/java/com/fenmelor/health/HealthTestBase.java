package com.fenmelor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.NewDeviceScanActivity;
import com.fenmelor.health.activity.SplashActivity;
import com.fenmelor.health.band.Wristband;
import com.fenmelor.health.ble.DataPacketParser;
import com.fenmelor.health.db.DataHelper;
import com.fenmelor.health.db.domain.HeartData;
import com.fenmelor.health.db.domain.SleepData;
import com.fenmelor.health.db.domain.WalkData;
import com.fenmelor.health.global.DidoApp;
import com.fenmelor.health.overview.AnalyzeFragment;
import com.fenmelor.health.overview.HeartFragment;
import com.fenmelor.health.overview.SleepFragment;
import com.fenmelor.health.overview.WalkFragment;
import com.fenmelor.health.service.BluetoothLeService;
import com.fenmelor.start.Program;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the wristband program under Robolectric from its own start: DidoApp, then SplashActivity,
 * with the band stand-in on the air (BandRadio) and the QQ Health upload answered locally. The
 * program keeps its state in static fields (fragments' records, the ORMLite helper, the upload
 * queue); they are reset before each test because Robolectric keeps classes loaded between tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DidoApp.class, shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public abstract class HealthTestBase {
    protected static final String BAND_ADDRESS = "C8:FD:19:40:12:7A";

    protected DidoApp app;
    protected Wristband band;
    protected BandRadio radio;
    protected QqHealthApi qqHealth;
    /** The handler DidoApp installed; tests keep background failures instead of exiting. */
    protected Thread.UncaughtExceptionHandler appCrashHandler;
    protected final List<Throwable> backgroundErrors = Collections.synchronizedList(new ArrayList<Throwable>());
    protected ActivityController<IndexActivity> index;

    @Before
    public void startWorld() throws Exception {
        app = (DidoApp) RuntimeEnvironment.getApplication();
        // Robolectric's framework clock starts in 1970; the program's own code reads the real one
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        appCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> backgroundErrors.add(error));
        resetProgramStatics();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                service.onBind(new Intent(app, BluetoothLeService.class)));
        band = new Wristband(BAND_ADDRESS, "DIDO-B1", 0x0116);
        radio = new BandRadio(app, band);
        qqHealth = QqHealthApi.install();
    }

    @After
    public void stopWorld() throws Exception {
        idle();
        if (qqHealth != null) {
            qqHealth.stop();
        }
        if (!backgroundErrors.isEmpty()) {
            AssertionError error = new AssertionError("a background thread failed");
            error.initCause(backgroundErrors.get(0));
            throw error;
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void resetProgramStatics() throws Exception {
        Field helperField = OpenHelperManager.class.getDeclaredField("helper");
        helperField.setAccessible(true);
        OrmLiteSqliteOpenHelper old = (OrmLiteSqliteOpenHelper) helperField.get(null);
        if (old != null) {
            old.close();
        }
        setStatic(OpenHelperManager.class, "helper", null);
        setStatic(OpenHelperManager.class, "instanceCount", 0);
        setStatic(OpenHelperManager.class, "wasClosed", false);
        setStatic(DidoApp.class, "databaseHelper", null);
        setStatic(DataPacketParser.class, "commitRequest", null);
        DidoApp.isLogin = false;
        WalkFragment.walkData = new WalkData();
        HeartFragment.todayHeartData = new HeartData();
        HeartFragment.walkDataList = new ArrayList<WalkData>();
        HeartFragment.heartDataList = new ArrayList<HeartData>();
        SleepFragment.sleepData = new SleepData();
        AnalyzeFragment.walkRecords = new ArrayList<WalkData>();
        AnalyzeFragment.sleepRecords = new ArrayList<SleepData>();
        IndexActivity.destroyed = false;
        IndexActivity.loginStateChanged = false;
        IndexActivity.disconnecting = false;
    }

    // ---- looper and background work ----

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the view (Program's touch), then the looper runs what it set off. */
    protected static void tap(View view) {
        Program.tapNow(view);
        idle();
    }

    /** A tap on the list's row at the position. */
    protected static void tapRow(ListView list, int position) {
        tap(list.getChildAt(position - list.getFirstVisiblePosition()));
        // a list shows the row pressed for a moment before it takes the click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** A tap on the tab's title in the home screen's tab bar. */
    protected static void tapTab(TabHost tabs, int index) {
        tap(tabs.getTabWidget().getChildTabViewAt(index));
    }

    protected static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the condition holds; parsing runs on background threads. */
    protected static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the parse threads to go quiet: nothing new in the tables for a while. */
    protected void settle() throws Exception {
        long last = -1;
        int quiet = 0;
        long end = System.currentTimeMillis() + 15000;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            idle();
            long now = count(WalkData.class) * 1000003L + count(HeartData.class) * 1009L + count(SleepData.class);
            quiet = now == last ? quiet + 1 : 0;
            last = now;
            Thread.sleep(30);
        }
        idle();
    }

    // ---- the program's own start ----

    /** Launcher: SplashActivity fades in, then opens IndexActivity, which is started here. */
    protected IndexActivity startProgram() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(3);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertTrue("splash should open the home screen",
                next != null && IndexActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(splash.get().isFinishing());
        index = Robolectric.buildActivity(IndexActivity.class, next).setup();
        idle();
        return index.get();
    }

    /**
     * From the home screen's "connect the band?" question to a connected band: opens the scan
     * screen, lets the band advertise, taps it, and hands the scan screen's result back.
     */
    protected ActivityController<NewDeviceScanActivity> connectBand() throws Exception {
        IndexActivity home = index.get();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the home screen asks to connect", ask != null && ask.isShowing());
        tap(positive(ask));
        ActivityController<NewDeviceScanActivity> scan = openStarted(home, NewDeviceScanActivity.class);
        radio.advertise();
        idle();
        ListView devices = scan.get().getListView();
        assertEquals(1, devices.getCount());
        assertEquals(band.getName(), ((TextView) devices.getChildAt(0).findViewById(R.id.device_name)).getText().toString());
        tapRow(devices, 0);
        await("the band's notifications", () -> radio.isNotifying() && scan.get().isFinishing());
        deliverResult(home, scan.get(), 0);
        closeFinished(scan);
        // connected, the home screen offers the QQ login; the user declines
        AlertDialog qq = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the home screen offers the QQ login", qq != ask && qq.isShowing());
        tap(qq.getButton(AlertDialog.BUTTON_NEGATIVE));
        return scan;
    }

    /** The scan screen's result reaches the home screen; the init sequence then runs for 5.5 s. */
    protected void deliverResult(Activity to, Activity from, int requestCode) {
        shadowOf(to).callOnActivityResult(requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Lets the home screen's init sequence go out (one command every 500 ms) and the band's
     * answers be stored; each half second is given time for the parse threads, as on a phone.
     */
    protected void runSync() throws Exception {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            settle();
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> openStarted(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to be started, got " + started,
                started != null && type.getName().equals(started.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(type, started).setup();
        idle();
        return controller;
    }

    /** The text the screen shows in the view (which must be shown). */
    protected static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        assertTrue(screen.getResources().getResourceEntryName(id) + " is shown", view.isShown());
        return view.getText().toString();
    }

    /** Answers the home screen's question to connect the band with its "later" button. */
    protected static void connectLater() {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the home screen asks to connect", ask != null && ask.isShowing());
        tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    /** The user's back key on the screen. */
    protected static void back(Activity screen) {
        screen.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The system closes a screen that finished, its window with it. */
    protected static void closeFinished(ActivityController<?> screen) {
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        idle();
    }

    // ---- data ----

    protected DataHelper db() {
        return OpenHelperManager.getHelper(app, DataHelper.class);
    }

    protected long count(Class<?> table) throws Exception {
        DataHelper helper = db();
        try {
            if (table == WalkData.class) return helper.getWalkDao().countOf();
            if (table == HeartData.class) return helper.getHeartDao().countOf();
            return helper.getSleepDao().countOf();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    @SuppressWarnings("unchecked")
    protected List<WalkData> walkRows() throws Exception {
        DataHelper helper = db();
        try {
            return helper.getWalkDao().queryBuilder().orderBy("date", false).query();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    @SuppressWarnings("unchecked")
    protected List<SleepData> sleepRows() throws Exception {
        DataHelper helper = db();
        try {
            return helper.getSleepDao().queryBuilder().orderBy("recordTime", false).query();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    /** A day before today, as {year, month, day}. */
    protected static int[] daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    protected static String date(int[] ymd) {
        return String.format("%04d-%02d-%02d", ymd[0], ymd[1], ymd[2]);
    }

    protected static Button positive(AlertDialog dialog) {
        return dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    }
}

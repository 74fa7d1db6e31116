/*
 * Main tabbed screen of the band app. It reads stored walk and sleep records and hands them to the
 * walk, heart, sleep and analysis fragments through their static fields. It then builds a
 * FragmentTabHost with one tab per fragment, switches Bluetooth on, and either opens the device
 * scan screen for a saved band address or offers to connect. QQ login is driven by an openid
 * intent extra, by a successful band connection and by the login listener, which ends in
 * onQQLoginComplete. onCreate must call loadData before initTabs, because loadData fills the tab
 * titles that the tab views read.
 */
package com.fenmelor.health.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.component.dialog.ConfirmDialogs;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.broadcast.BleReceiver;
import com.fenmelor.health.db.DataHelper;
import com.fenmelor.health.db.domain.SleepData;
import com.fenmelor.health.db.domain.WalkData;
import com.fenmelor.health.overview.AnalyzeFragment;
import com.fenmelor.health.overview.HeartFragment;
import com.fenmelor.health.overview.SleepFragment;
import com.fenmelor.health.overview.WalkFragment;
import com.fenmelor.health.global.DidoApp;
import com.fenmelor.health.observer.ContentChangeObserver;
import com.fenmelor.health.service.DeviceStateListenerService;
import com.fenmelor.health.common.DateUtils;
import com.fenmelor.health.common.PrefsHelper;
import com.j256.ormlite.table.TableUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class IndexActivity extends BleParentActivity<DataHelper> {

    /**
     * Shared by every instance and refreshed from DidoApp in handleOpenIdIntent and loginQQ.
     * onQQLoginComplete reads it, so one of those must have run before a login result arrives.
     */
    static Tencent tencent;
    private static final String TAG = IndexActivity.class.getSimpleName();
    private FragmentTabHost tabHost;
    private LayoutInflater inflater;
    private RelativeLayout titleLeft;
    private RelativeLayout titleRight;
    private String[] tabTitles;
    public static boolean foregroundFlag = false;
    public static boolean runningFlag = false;
    /** Set when Bluetooth is switched off (BleReceiver). */
    public static boolean destroyed = false;
    /** Set when a QQ login was started to switch or renew the account. */
    public static boolean loginStateChanged = false;
    /** Set when the user asked to disconnect the band. */
    public static boolean disconnecting = false;

    DidoApp app;

    private BleReceiver bleReceiver = new BleReceiver();

    /**
     * tabClasses, tabIcons and tabTitles are parallel arrays indexed by tab position. initTabs
     * loops over tabClasses, so the other two must hold at least as many entries.
     */
    private Class[] tabClasses = {WalkFragment.class, HeartFragment.class, SleepFragment.class, AnalyzeFragment.class};
    private int[] tabIcons = {R.drawable.tab_walk, R.drawable.tab_heart, R.drawable.tab_sleep, R.drawable.tab_analyze};

    private BluetoothAdapter bluetoothAdapter2;

    private boolean loginPending = false;
    private List<WalkData> walkList = new ArrayList();
    private List<SleepData> sleepList = new ArrayList();

    private Dialog dialog;
    IUiListener loginListener = new QqLoginListener(this);
    /**
     * Passed, together with the value 1, to the SMS content observer built in registerSmsObserver.
     */
    public Handler handler = new SyncMessageHandler(this);

    /**
     * Stays null until registerSmsObserver runs. The null checks there and in onDestroy keep it
     * from being registered twice, or unregistered when it never was.
     */
    private ContentChangeObserver smsObserver;

    private long lastTime = 0;

    private final BroadcastReceiver gattDisconnectReceiver = new GattDisconnectReceiver(this);

    /**
     * Inflates one tab indicator. id indexes tabIcons and tabTitles, so tabTitles must already
     * have been filled by loadData.
     */
    private View createTabView(final int id) {

        View view = inflater.inflate(R.layout.tab_item_view, null);
        ((ImageView) view.findViewById(R.id.tab_item_icon)).setImageResource(tabIcons[id]);
        ((TextView) view.findViewById(R.id.tab_item_name)).setText(tabTitles[id]);

        return view;
    }

    /**
     * Launches the intent in a new task. If no activity handles it or permission is refused, a
     * short toast is shown instead of letting the exception propagate.
     */
    private void startActivitySafely(final Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(this, "null", Toast.LENGTH_SHORT).show();
        } catch (final SecurityException e) {
            Toast.makeText(this, "null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes device found, bond state, scan mode and adapter state broadcasts to bleReceiver until
     * onDestroy unregisters it.
     */
    private void registerBluetoothReceiver() {

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        registerReceiver(bleReceiver, intentFilter);
    }

    private void initTabs() {

        this.inflater = LayoutInflater.from(this);
        this.tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before addTab; each tab's fragment is placed in the realtabcontent
        // container.
        this.tabHost.setup(this, this.getSupportFragmentManager(), R.id.realtabcontent);

        final int count = this.tabClasses.length;
        for (int i = 0; i < count; i++) {
            // The tab title also serves as the tab tag, so the titles need to be distinct.
            final TabHost.TabSpec tabSpec = tabHost.newTabSpec(this.tabTitles[i])
                    .setIndicator(createTabView(i));
            this.tabHost.addTab(tabSpec, tabClasses[i], null);
            this.tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.selector_tab_background);
        }

        final RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
        // Color.parseColor throws on a string it cannot parse. That exception would end onCreate's
        // try block, so checkBluetooth and the receiver registrations would not run.
        header.setBackgroundColor(Color.parseColor(DidoApp.getThemColor()));

        this.titleLeft = (RelativeLayout) findViewById(R.id.title_left);
        this.titleLeft.setOnClickListener(new OpenMenuClickListener(this));

        this.titleRight = (RelativeLayout) findViewById(R.id.title_right);
        this.titleRight.setOnClickListener(new IndexConnectClickListener(this));

    }


    /**
     * A missing BLE feature only yields a toast, while a missing adapter stops here. Otherwise the
     * adapter is switched on without asking the user. A non-empty saved auto_link_address opens
     * the scan screen with request code 0, and its outcome arrives in onActivityResult. With no
     * saved address and no connected service, a dialog offers to start scanning.
     */
    private void checkBluetooth() {
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) { //检测系统（手机）是否支持蓝牙功能
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        this.bluetoothAdapter2 = bluetoothManager.getAdapter();
        if (this.bluetoothAdapter2 == null) {
            Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
            return;
        }
        this.bluetoothAdapter2.enable();

        if (!"".equals(PrefsHelper.getString("auto_link_address", ""))) { //如果配对了蓝牙，进入自动连接页
            Intent autoLink = new Intent(IndexActivity.this, NewDeviceScanActivity.class);
            autoLink.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.startActivityForResult(autoLink, 0);
        } else {
            if (this.bluetoothLeService == null || !this.bluetoothLeService.isConnected()) {
                Dialog noticeConn = ConfirmDialogs.create(IndexActivity.this, "设备连接提示", "您还未连接手环，现在去连接？", "稍后再说", null, new String[]{"连接"}, new ConfirmCallback[]{new ScanDeviceCallback(this)});
                noticeConn.show();
            }
        }
    }

    /**
     * Compares an openid extra with the stored one. Equal ids go straight to loginQQ. No stored id
     * and no valid session show a QQ login prompt. Every other case, such as stored A against
     * incoming B, or no stored id with a valid session, shows a switch-account prompt. Any open
     * dialog is dismissed first, so dialog holds only the newest one.
     */
    private void handleOpenIdIntent() {
        tencent = DidoApp.getInstance().getmTencent();
        if (getIntent().getStringExtra("openid") != null) { //有openId信息
            String openId = getIntent().getStringExtra("openid");
            String oldOpenId = PrefsHelper.getString("openid", "");
            if (openId.equals(oldOpenId)) {
                loginQQ();
            } else if (oldOpenId.equals("") && !tencent.isSessionValid()) {
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                dialog = ConfirmDialogs.create(this, "QQ进入提示", "您需要使用QQ登录" + this.getString(R.string.app_name) + "，才能在QQ健康中看到数据哦~", "取消", null, new String[]{"QQ登录"}, new ConfirmCallback[]{new LoginCallback(this)});
                dialog.show();
            } else {
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                dialog = ConfirmDialogs.create(this, "QQ进入提示", "您需要切换至当前的QQ号登录" + this.getString(R.string.app_name) + "，才能在QQ健康中看到数据哦~", "取消", null, new String[]{"切换"}, new ConfirmCallback[]{new LogoutLoginCallback(this)});
                dialog.show();
            }
            // Removing the extra keeps a later onRestart from handling the same openid again.
            getIntent().removeExtra("openid");
        }

    }

    /**
     * Runs from onCreate and again after a band connects. Walk records come newest date first. The
     * record whose date equals the current time formatted by DateUtils becomes
     * WalkFragment.walkData; if none matches, that field keeps its earlier value. Any exception is
     * swallowed, leaving the fields filled only as far as the method got.
     */
    private void loadData() {
        handleOpenIdIntent();

        this.tabTitles = new String[]{getString(R.string.show_tab_walk), getString(R.string.show_tab_heart), getString(R.string.show_tab_sleep), getString(R.string.show_tab_analyze)};

        try {
            this.walkList = getHelper().getWalkDao().queryBuilder().orderByRaw(" date desc").query();
            Log.i(IndexActivity.class.getSimpleName(), "====walkList==" + this.walkList.size());
            if (this.walkList != null || this.walkList.size() > 0) {
                for (int i = 0; i < this.walkList.size(); i++) {
                    if (this.walkList.get(i).getDate().equals(DateUtils.format(new Date().getTime(), 2))) {
                        WalkFragment.walkData = this.walkList.get(i);
                    } else if (walkList.get(i).getDate().startsWith("000")) {
                        // Stepping i back after a remove keeps the next element from being
                        // skipped. For [a, 000x, b], index 1 is removed, i returns to 0, and the
                        // loop then checks b at index 1.
                        walkList.remove(i);
                        i--;
                    }
                }

                this.sleepList = getHelper().getSleepDao().queryBuilder().orderByRaw(" recordTime desc").query();
                Log.i(IndexActivity.class.getSimpleName(), "====sleepList==" + this.sleepList.size());
                if (this.sleepList != null && this.sleepList.size() > 0) {
                    for (int j = 0; j < this.sleepList.size(); j++) {
                        if ((this.sleepList.get(j).getRecordTime()).startsWith("000")) {
                            // Same index correction as in the walk loop.
                            this.sleepList.remove(j);
                            j--;
                        }
                    }
                    // The list is sorted by recordTime descending, so index 0 holds the newest
                    // remaining record, if any record is left.
                    if (!this.sleepList.isEmpty()) {
                        SleepFragment.sleepData = this.sleepList.get(0);
                    }
                }
                // The analysis shares these list instances rather than copies; the heart tab gets
                // the days before today, as its own query takes them.
                AnalyzeFragment.walkRecords = this.walkList;
                AnalyzeFragment.sleepRecords = this.sleepList;
                List<WalkData> heartDays = new ArrayList<WalkData>(this.walkList);
                // remove relies on WalkData.equals and drops at most one element. When walkData is
                // null, nothing is removed unless the list holds a null.
                heartDays.remove(WalkFragment.walkData);
                HeartFragment.walkDataList = heartDays;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing while DidoApp.isLogin is set. While the is_first preference is true, which is
     * its default, a dialog asks the user to log in. Otherwise a login starts without asking
     * whenever the session is invalid. Exceptions are only printed.
     */
    private void loginQQ() {
        try {
            if (!DidoApp.isLogin) {
                tencent = DidoApp.getInstance().getmTencent();
                if (PrefsHelper.getBoolean("is_first", true)) {
                    if (this.dialog != null && this.dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                    dialog = ConfirmDialogs.create(this, "QQ登录", "使用QQ登录" + this.getString(R.string.app_name) + "，即可将健康数据同步至QQ健康哦~", "取消", null, new String[]{"QQ登录"}, new ConfirmCallback[]{new ReloginCallback(this)});
                    dialog.show();
                } else {
                    if (!tencent.isSessionValid()) {
                        Log.i("", "=============自动登录QQ==================");
                        tencent.login(this, "all", loginListener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Registers this instance as app.indexActivity so other screens can reach its
     * bluetoothLeService. The whole body sits in one try block that swallows exceptions, so a
     * failure at any step skips every later step.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            this.app = ((DidoApp) this.getApplicationContext());
            this.app.indexActivity = this;

            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.update(this);

            MobclickAgent.setDebugMode(true);
            MobclickAgent.updateOnlineConfig(this);

            this.setContentView(R.layout.activity_index);

            if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                // The dialog is not cancelable, and its only button finishes the activity;
                // onCreate still carries on below while the dialog is showing.
                Dialog bleNotSupported = ConfirmDialogs.create(this, "设备连接提示", getString(R.string.ble_not_supported), "好的", new FinishActivityCallback(this), null, null);
                bleNotSupported.setCancelable(false);
                bleNotSupported.show();
            }

            this.loadData();

            this.initTabs();

            this.checkBluetooth();
            // The receiver is unregistered in onDestroy. If an exception stops onCreate before
            // this line, onDestroy tolerates the receiver not being registered.
            this.registerBluetoothReceiver();
            this.registerSmsObserver();
        } catch (Exception e) {
        }
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        this.handleOpenIdIntent();
    }

    /**
     * setIntent makes later getIntent calls, such as the one in handleOpenIdIntent, return this
     * newer intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }


    /**
     * app.indexActivity is cleared only while it still points to this instance, so a reference
     * held by a newer instance is kept.
     */
    public void onDestroy() {

        Log.v("IndexActivity", "==========主程序被销毁。==========");

        try {
            unregisterReceiver(this.bleReceiver);
        } catch (IllegalArgumentException e) {
            // not registered when onCreate stopped early
        }
        if (this.smsObserver != null) getContentResolver().unregisterContentObserver(this.smsObserver);
        if (this.app != null && this.app.indexActivity == this) {
            this.app.indexActivity = null;
        }
        super.onDestroy();
    }


    /**
     * Request code 0 is the scan screen started in checkBluetooth. For result code 1 with a
     * connected service, this starts DeviceStateListenerService, sends the band its init sequence
     * and reloads the records. It then starts a QQ login unless an openid extra is still waiting
     * for handleOpenIdIntent. super runs after the try block whatever happens inside it.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            if (requestCode == 0) {
                if (1 == resultCode) {
                    if (this.bluetoothLeService.isConnected()) {
                        Intent startServiceIntent = new Intent(this, DeviceStateListenerService.class);
                        startService(startServiceIntent);
                        Toast.makeText(this, "手环连接成功！", Toast.LENGTH_SHORT).show();
                        final BandCommandSender sender = new BandCommandSender(bluetoothLeService);
                        sender.startInitSequence();
                        loadData();
                        if (getIntent().getStringExtra("openid") == null) {
                            loginQQ();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A back key press is consumed and replaced by an exit confirmation whose button finishes the
     * activity. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    Dialog exitDialog = ConfirmDialogs.create(this, "退出", "您确定退出" + getString(R.string.app_name) + "？", "取消", null, new String[]{"退出"}, new ConfirmCallback[]{new FinishActivityCallback(this)});
                    exitDialog.show();
                    return true;
                }
            }
            return super.onKeyDown(keyCode, event);
        } catch (Exception e) {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Handles the QQ login result. getString throws when a key is missing, and that exception is
     * swallowed, so nothing is saved; all three values must also be non-empty. When the stored
     * openid is A and the new one is B, both tables are emptied and, if the band is connected, its
     * init sequence is sent again. A first login with no stored id keeps the data. The new values
     * are stored afterwards.
     */
    public void onQQLoginComplete(JSONObject values) {
        try {
            String access_token = values.getString("access_token");
            String expires_in = values.getString("expires_in");
            String openId = values.getString("openid");
            if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(expires_in) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(access_token, expires_in);
                tencent.setOpenId(openId);
                String oldOpenId = PrefsHelper.getString("openid", "");
                // another QQ account logged in: drop the local records of the previous one
                if (!"".equals(oldOpenId)) {
                    if (!oldOpenId.equals(openId)) {
                        TableUtils.clearTable(this.getConnectionSource(), WalkData.class);
                        TableUtils.clearTable(this.getConnectionSource(), SleepData.class);
                        if (this.bluetoothLeService.isConnected()) {
                            BandCommandSender sender = new BandCommandSender(this.bluetoothLeService);
                            sender.startInitSequence();
                        }
                    }
                }
                PrefsHelper.putString("access_token", access_token);
                PrefsHelper.putString("expires_in", expires_in);
                PrefsHelper.putString("openid", openId);
            }
        } catch (Exception e) {
        }
    }

    public void registerSmsObserver() {
        if (this.smsObserver == null) {
            this.smsObserver = new ContentChangeObserver(this, this.handler, 1);
            Uri uri = Uri.parse("content://sms/");
            getContentResolver().registerContentObserver(uri, true, this.smsObserver);
        }
    }

    /**
     * Resolves the default home screen activity and launches it by component with a launcher
     * intent, in a new task, through startActivitySafely.
     */
    public void goToHome() {

        ResolveInfo selector = getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        final ActivityInfo activityInfo = selector.activityInfo;
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
        startActivitySafely(intent);
    }
}

/*
 * Screen for binding a band. onCreate builds the views and starts a rotating progress circle, then
 * checks for BLE support and an adapter; if either is missing, it finishes with result code 1 and
 * isConnected set to false. Each onResume asks the user to enable Bluetooth when it is off and
 * starts an LE scan, posting BindingScanStopTask to run after 10 seconds; onPause stops the scan.
 * While the activity lives, a receiver listens for GATT service discovery, RSSI refresh and
 * disconnect actions. Scan results, clicks and animation events go to helper classes that hold
 * this activity.
 */
package com.fenmelor.health.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.component.circle.Circle;
import com.fenmelor.health.activity.base.BaseActivity;
import com.fenmelor.health.global.DidoApp;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindingActivity extends BaseActivity {
	/**
	 * 扫描到的设备
	 */
	private List<BluetoothClass.Device> scannedDevices = new ArrayList<BluetoothClass.Device>();
	/**
	 * 是否需要继续显示
	 */
	private boolean active = true;
	/**
	 * 顶部状态文字
	 */
	private TextView searchNoticeView;
	/**
	 * 下面的状态文字
	 */
	TextView searchingView;
	/**
	 * 搜索前或扫描后的视图
	 */
	LinearLayout deviceInfoLayout;
	/**
	 * mac地址
	 */
	private TextView deviceAddressView;
	/**
	 * 连接按钮
	 */
	private TextView bandingButton;
	/**
	 * 断开
	 */
	private TextView disconnectButton;
	/**
	 * 连接帮助按钮
	 */
	private TextView connectHelpButton;
	/**
	 * 顶部的进度条
	 */
	Circle bandingProgress;
	/**
	 * 设备
	 */
	BluetoothAdapter bluetoothAdapter;
	/**
	 * 是否正常搜索设备中
	 */
	boolean scanning;
	/**
	 * 要绑定的设备
	 */
	String bindingDeviceName;
	String bindingDeviceAddress;
	/**
	 * 搜寻提示信息
	 */
	ProgressDialog progressDialog;
	/**
	 * 已经扫描的轮数
	 */
	private int scanRound = 0;
	/**
	 * 进度条的最大值
	 */
	int maxProgress = 20000;

	DidoApp app;

	private RotateAnimation rotateAnimation;
	//处理消息的Handler
	private Handler handler = new Handler(new BindingMessageHandler(this));
	/**
	 * 处理与GATT相关的Broadcast
	 */
	private final BroadcastReceiver stateReceiver = new BindingGattReceiver(
			this);
	/**
	 * The same instance is passed to startLeScan and stopLeScan, which is what lets stopLeScan end
	 * the scan that was started.
	 */
	BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BindingLeScanCallback(this);
	
	//开始或停止扫描
	private void setScanning(boolean scanning) {
		// Removing every pending callback first drops any earlier 10 s stop task, so a restarted
		// scan gets the full 10 seconds instead of what remained of the old timer.
		handler.removeCallbacksAndMessages(null);
		if (scanning) {
			handler.postDelayed(new BindingScanStopTask(this), 10000);
			this.scanning = true;
			this.bluetoothAdapter.startLeScan(this.mLeScanCallback);
		} else {
			this.scanning = false;
			this.bluetoothAdapter.stopLeScan(this.mLeScanCallback);
		}
		invalidateOptionsMenu();
	}
	
	private void initViews() {
		this.searchNoticeView = (TextView) findViewById(R.id.search_notice);
		this.searchingView = (TextView) findViewById(R.id.searching);
		this.deviceInfoLayout = (LinearLayout) findViewById(R.id.device_info);
		this.deviceAddressView = (TextView) findViewById(R.id.device_address);
		this.bandingButton = (TextView) findViewById(R.id.banding);
		this.disconnectButton = (TextView) findViewById(R.id.disconnect);
		this.connectHelpButton = (TextView) findViewById(R.id.connect_help);
		this.bandingProgress = (Circle) findViewById(R.id.banding_process);
		this.bandingProgress.setProgressStrokeWidth(5);
		this.bandingProgress.setProcessCircleColor(-7801586);
		this.bandingProgress.setMaxProgress(this.maxProgress);
		// With maxProgress 20000 and a progress of 2000, the circle starts one tenth full.
		this.bandingProgress.setProgress(2000);
		this.disconnectButton.setOnClickListener(new FinishClickListener(this));
		this.connectHelpButton
				.setOnClickListener(new ConnectHelpClickListener(this));
		// The rotation pivots on the view centre; 2 s per turn with 20 repeats gives 21 turns,
		// about 42 s.
		this.rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		this.rotateAnimation.setDuration(2000L);
		this.rotateAnimation.setRepeatCount(20);
		this.rotateAnimation.setRepeatMode(Animation.RESTART);
		this.rotateAnimation.setFillAfter(false);
		this.rotateAnimation
				.setAnimationListener(new ProgressAnimationListener(this));
		this.bandingProgress.startAnimation(this.rotateAnimation);
	}

	private void initBluetooth() {
		this.app = ((DidoApp) getApplicationContext());
		this.handler = new Handler();
		//判断设备是否支持BLE
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			// finish() only schedules closing, so the adapter lookup below still runs.
			Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
			Intent resultIntent = new Intent();
			resultIntent.putExtra("isConnected", false);
			setResult(1, resultIntent);
			finish();
		}
		//初始化BluetoothAdapter
		this.bluetoothAdapter = ((BluetoothManager) getSystemService("bluetooth"))
				.getAdapter();
		//若bluetoothAdapter为null，则设备不支持
		if (this.bluetoothAdapter == null) {
			Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT)
					.show();
			Intent resultIntent = new Intent();
			resultIntent.putExtra("isConnected", false);
			setResult(1, resultIntent);
			finish();
		} else {
			// Registered only when an adapter exists, and onDestroy unregisters it
			// only in that case.
			registerReceiver(this.stateReceiver, createFilter());
		}
	}

	private static IntentFilter createFilter() {
		IntentFilter filter = new IntentFilter();
		filter
				.addAction("com.fenmelor.health.broadcast.ACTION_GATT_SERVICES_DISCOVERED");
		filter
				.addAction("com.fenmelor.health.broadcast.ACTION_RSSI_REFRESH");
		filter
				.addAction("com.fenmelor.health.broadcast.ACTION_GATT_DISCONNECTED");
		return filter;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request code 1 is the enable-Bluetooth prompt from onResume, and resultCode 0 is
		// RESULT_CANCELED, so refusing to turn Bluetooth on ends the screen with the same
		// not-connected result.
		if ((requestCode == 1) && (resultCode == 0)) {
			Intent resultIntent = new Intent();
			resultIntent.putExtra("isConnected", false);
			setResult(1, resultIntent);
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_binding);
		initViews();
		// Views come first, so the progress animation is already running even when initBluetooth
		// then finishes the activity.
		initBluetooth();
	}

	@Override
	public void onDestroy() {
		if (this.bluetoothAdapter != null) {
			unregisterReceiver(this.stateReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Going through setScanning also removes the pending stop task.
		setScanning(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The enable prompt answers later through onActivityResult with request code 1; the scan
		// below starts without waiting for that answer.
		if ((!this.bluetoothAdapter.isEnabled())
				&& (!this.bluetoothAdapter.isEnabled())) {
			startActivityForResult(new Intent(
					"android.bluetooth.adapter.action.REQUEST_ENABLE"), 1);
		}
		setScanning(true);
	}
}

/*
 * Lists nearby Bluetooth LE devices and connects the service held by the app's index activity to
 * the one the user taps. onCreate checks that the device supports BLE and has an adapter, and only
 * then registers a receiver for GATT broadcasts. onResume builds a fresh list adapter and starts a
 * scan, and onPause stops it. setScanning ties each scan to a 10-second timeout on the handler and
 * redraws the options menu. onCreateOptionsMenu chooses scan, stop or disconnect items from the
 * scanning flag and the connection state.
 */
package com.fenmelor.health.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.health.global.DidoApp;

@SuppressLint("NewApi")
public class NewDeviceScanActivity extends ListActivity {
	/**
	 * Carries the posted scan timeout; setScanning and onDestroy clear everything queued on it
	 * with removeCallbacksAndMessages(null).
	 */
	private Handler handler;
	/**
	 * Read by onCreateOptionsMenu to choose between the stop and scan items; written by
	 * setScanning and onListItemClick.
	 */
	boolean scanning;
	BluetoothAdapter bluetoothAdapter;

	/**
	 * Filled in onListItemClick from the tapped device just before connecting.
	 */
	String deviceName;
	String deviceAddress;

	DidoApp app;
	DeviceListAdapter deviceAdapter;

	ProgressDialog progressDialog;
	Dialog noticeDialog;

	//接收GATT相关广播
	private final BroadcastReceiver gattReceiver = new GattEventReceiver(this);

	/**
	 * Matches the service-discovered, RSSI-refresh and disconnected actions; used only when a
	 * Bluetooth adapter was found.
	 */
	private static IntentFilter buildGattFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.fenmelor.health.broadcast.ACTION_GATT_SERVICES_DISCOVERED");
		filter.addAction("com.fenmelor.health.broadcast.ACTION_RSSI_REFRESH");
		filter.addAction("com.fenmelor.health.broadcast.ACTION_GATT_DISCONNECTED");
		return filter;
	}

	// Device scan callback.
	BluetoothAdapter.LeScanCallback leScanCallback = new DeviceScanCallback(this);

	//设置是否扫描设备，开始扫描时10秒后执行ScanTimeoutRunnable
	final void setScanning(boolean bScaning) {
		// Any pending timeout is removed first, and each call with true posts its own 10000 ms
		// timeout. The timeout is posted before the scan starts.
		handler.removeCallbacksAndMessages(null);
		if (bScaning) {
			handler.postDelayed(new ScanTimeoutRunnable(this), 10000L);
			scanning = true;
			bluetoothAdapter.startLeScan(leScanCallback);
		} else {
			scanning = false;
			bluetoothAdapter.stopLeScan(leScanCallback);
		}
		// Rebuilds the menu through onCreateOptionsMenu so the items follow the new scanning
		// value.
		invalidateOptionsMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 1 is the enable-Bluetooth request made in onResume, and result 0 is
		// RESULT_CANCELED, so declining closes the screen with result 1 and isConnected false.
		if ((requestCode == 1) && (resultCode == 0)) {
			Intent resultData = new Intent();
			resultData.putExtra("isConnected", false);
			setResult(1, resultData);
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}
		return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = ((DidoApp) getApplicationContext());

		// When the service already reports a connection, the screen sets its title and closes at
		// once.
		if (app.indexActivity.bluetoothLeService.isConnected()) {
			getActionBar().setTitle(R.string.bluetooth_connected);
			finish();
		} else {
			getActionBar().setTitle(R.string.title_devices);
		}

		handler = new Handler();

		if (!getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
			Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
			Intent resultIntent = new Intent();
			resultIntent.putExtra("isConnected", false);
			setResult(1, resultIntent);
			finish();
		}
		
		// "bluetooth" is the Context.BLUETOOTH_SERVICE name.
		bluetoothAdapter = ((BluetoothManager) getSystemService("bluetooth")).getAdapter();
		if (bluetoothAdapter == null) {
			Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
			Intent resultIntent = new Intent();
			resultIntent.putExtra("isConnected", false);
			setResult(1, resultIntent);
			finish();
		} else {
			getListView().setBackgroundColor(Color.parseColor("#262626"));
			// The receiver is registered only in this branch, which is why onDestroy checks the
			// adapter before unregistering.
			registerReceiver(gattReceiver, buildGattFilter());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.list_devices, menu);
		if (!scanning) {
			menu.findItem(R.id.menu_stop).setVisible(false);
			menu.findItem(R.id.menu_scan).setVisible(true);
			menu.findItem(R.id.menu_refresh).setActionView(null);
		} else {
			menu.findItem(R.id.menu_stop).setVisible(true);
			menu.findItem(R.id.menu_scan).setVisible(false);
			menu.findItem(R.id.menu_refresh).setActionView(R.layout.actionbar_indeterminate_progress);
		}

		// A live connection overrides the scan state, so only the disconnect item of these stays
		// visible and the progress view is removed.
		if (app.indexActivity.bluetoothLeService.isConnected()) {
			menu.findItem(R.id.menu_disconnect).setVisible(true);
			menu.findItem(R.id.menu_disconnect).setTitle(getString(R.string.bluetooth_disconect));
			menu.findItem(R.id.menu_stop).setVisible(false);
			menu.findItem(R.id.menu_scan).setVisible(false);
			menu.findItem(R.id.menu_refresh).setActionView(null);
		} else {
			menu.findItem(R.id.menu_disconnect).setVisible(false);
		}
		return true;
	}

	@Override
	public void onDestroy() {
		// Drops a pending scan timeout so it cannot run after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		// 只有在取得蓝牙适配器时才注册了广播接收器
		if (bluetoothAdapter != null) {
			unregisterReceiver(gattReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		BluetoothDevice device = deviceAdapter.getDevice(position);
		if (device == null)
			return;
		deviceName = device.getName();
		deviceAddress = device.getAddress();
		// Stops the scan directly, not through setScanning, so the queued timeout stays posted and
		// the menu is not redrawn here.
		if (scanning){
			bluetoothAdapter.stopLeScan(leScanCallback);
			scanning = false;
		}
		// Any exception from connect or the dialogs is swallowed, leaving the list on screen
		// without a progress dialog.
		try {
			app.indexActivity.bluetoothLeService.connect(deviceAddress);
			if(noticeDialog!=null && noticeDialog.isShowing()){
				noticeDialog.dismiss();
			}
			// The dialog can be dismissed with Back but not by touching outside it.
			progressDialog = new ProgressDialog(this, R.style.dialog);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
			progressDialog.setCanceledOnTouchOutside(false);  
			progressDialog.setMessage("连接手环中...");
			progressDialog.setCancelable(true);
			progressDialog.show();
		}catch (Exception e) {
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// After disconnecting, the screen returns to scanning so another device can be chosen.
		case R.id.menu_disconnect:
			app.indexActivity.bluetoothLeService.disconnect();
			getActionBar().setTitle(R.string.title_devices);
			try {
				setScanning(true);
			} catch (Exception e) {
			}
			break;
		case R.id.menu_scan:
			// Clears earlier results so the new scan starts with an empty list.
			deviceAdapter.clearDevices();
			getActionBar().setTitle(R.string.title_devices);
			setScanning(true);
			break;
		case R.id.menu_stop:
			try {
				setScanning(false);
			} catch (Exception e) {
			}
			break;
		}
		invalidateOptionsMenu();
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Scanning stops whenever the screen leaves the foreground, and the list is emptied;
		// onResume builds a new adapter.
		setScanning(false);
		deviceAdapter.clearDevices();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Asks the user to turn Bluetooth on with request code 1; the answer arrives in
		// onActivityResult.
		if ((!this.bluetoothAdapter.isEnabled()) && (!bluetoothAdapter.isEnabled())) {
			startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1);
		}
		deviceAdapter = new DeviceListAdapter(this);
		setListAdapter(deviceAdapter);
		setScanning(true);
	}
}

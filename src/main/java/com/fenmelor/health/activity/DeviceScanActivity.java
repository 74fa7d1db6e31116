/*
 * List screen that scans for BLE bands, lists them and connects to the one the user taps. onCreate
 * turns the adapter on, takes the shared BluetoothLeConnect from DidoApp and hands it listeners
 * for service discovery, characteristics and disconnects. onResume builds a fresh list adapter and
 * starts a scan; onPause stops the scan and clears the list. Tapping a listed device stops
 * scanning, then connects at once if its address equals the stored auto_link_address, and
 * otherwise asks first whether to bind it. Once services are found, enableNotifications switches
 * on one fixed characteristic, and handleAutoAddress sends either the band's start-up sequence or
 * one command, depending on a stored date.
 */
package com.fenmelor.health.activity;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.component.dialog.ConfirmDialogs;
import com.fenmelor.health.adpter.LeDeviceListAdapter;
import com.fenmelor.health.ble.BluetoothLeConnect;
import com.fenmelor.health.ble.CharacteristicListener;
import com.fenmelor.health.ble.ServicesDiscoveredListener;
import com.fenmelor.health.common.DateUtils;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.global.DidoApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DeviceScanActivity extends ListActivity {
	static final String TAG = DeviceScanActivity.class.getSimpleName();
	/**
	 * Replaced on every onResume and cleared on every onPause, so the list starts empty each time
	 * the screen comes back.
	 */
	LeDeviceListAdapter adapter;
	BluetoothAdapter bluetoothAdapter;
	ProgressDialog progressDialog;
	Handler handler;
	BluetoothLeConnect bleConnect;
	boolean scanning;
	/**
	 * Read once in onCreate from the intent's autoLink extra; false when the extra is absent.
	 */
	boolean autoLink = false;
	private ServicesDiscoveredListener connectListener = new DeviceConnectCallback(this);

	/**
	 * 根据MAC开始连接
	 * 
	 * @param macAddress
	 */
	final void connectDevice(String macAddress) {
		// connect runs before the dialog is built, so if it throws, no dialog is shown.
		try {
			this.bleConnect.connect(macAddress);
			this.progressDialog = new ProgressDialog(this,
					R.style.dialog);
			// The dialog stays cancelable by the back key but not by touching outside.
			this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.progressDialog.setMessage("连接手环中...");
			this.progressDialog.setCancelable(true);
			this.progressDialog.show();
		} catch (Exception e) {
		}
	}

	private CharacteristicListener bleCallback = new BleCharacteristicListener(
			this);

	/**
	 * Same walk as in the BLE base activity, but notification is enabled through bleConnect and
	 * the matching characteristic is not stored.
	 */
	private void enableNotifications(
			List<BluetoothGattService> services) {
		if (services != null) {
			for (BluetoothGattService service : services) {
				new HashMap();
				String serviceUuid = service.getUuid().toString();
				Log.i(TAG, "service:" + serviceUuid);
				new ArrayList();
				List characteristics = service.getCharacteristics();
				ArrayList characteristicList = new ArrayList();
				Iterator iterator = characteristics.iterator();
				while (iterator.hasNext()) {
					BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) iterator
							.next();
					characteristicList.add(characteristic);
					new HashMap();
					String characteristicUuid = characteristic.getUuid()
							.toString();
					Log.i(TAG, "characteristic:" + characteristicUuid);
					if (characteristicUuid.equals("14702853-620a-3973-7c78-9cfff0876abd")) {
						Log.i(TAG, "==>setNotify:" + characteristicUuid);
						this.bleConnect.enableNotification(
								characteristic, true);
					}
				}
			}
		}
	}

	/**
	 * Shared by startLeScan and stopLeScan here and in onListItemClick; stopping needs this same
	 * instance.
	 */
	BluetoothAdapter.LeScanCallback scanCallback = new ScanLeScanCallback(this);

	private void setScanning(boolean scanning) {
		// Example: a scan starts at t=0 and is restarted at t=4 s; the first stop task is removed,
		// so the new scan runs until t=14 s rather than t=10 s.
		this.handler.removeCallbacksAndMessages(null);
		if (scanning) {
			this.handler.postDelayed(new ScanStopTask(this), 10000L);
			this.scanning = true;
			this.bluetoothAdapter.startLeScan(this.scanCallback);
		} else {
			this.scanning = false;
			this.bluetoothAdapter.stopLeScan(this.scanCallback);
		}
		invalidateOptionsMenu();
	}

	/**
	 * Shows the final link state in the title; may be called off the UI thread.
	 */
	final void showConnectResult(final int state) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Any state other than STATE_CONNECTED, such as connecting or disconnected, shows
				// the plain device-list title.
				getActionBar().setTitle(state == BluetoothProfile.STATE_CONNECTED
						? R.string.bluetooth_connected : R.string.title_devices);
			}
		});
	}

	/**
	 * 将注册的MAC地址写到AutoAddress中
	 */
	final void handleAutoAddress(String registerMAC) {
		String str = PrefsHelper.getString("update_data_date", "");
		BandCommandSender bandCommander = new BandCommandSender(
				((DidoApp) getApplicationContext()).indexActivity.bluetoothLeService);
		// The stored value is compared with today's date in DateUtils format 2. If nothing is
		// stored or the stored date is from another day, the full start-up sequence runs and the
		// date and MAC are saved. A second call on the same day finds an equal string and calls
		// only sendCommand23.
		if ((str.equals("")) || (!str.equals(DateUtils.format(new Date().getTime(), 2)))) {
			bandCommander.startInitSequence();
			PrefsHelper.putString("update_data_date",
					DateUtils.format(new Date().getTime(), 2));
			// auto_address is written only in the first-of-the-day branch, so later calls that day
			// do not change it.
			PrefsHelper.putString("auto_address", registerMAC);
		} else {
			bandCommander.sendCommand23();
		}
	}
	
	
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle(R.string.title_devices);
		this.handler = new Handler();
		// Without BLE this only warns and the activity stays open; without an adapter it closes.
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
		}

		this.bluetoothAdapter = ((BluetoothManager) getSystemService("bluetooth"))
				.getAdapter();
		if (this.bluetoothAdapter == null) {
			Toast.makeText(this, R.string.error_bluetooth_not_supported,
					Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// enable() turns the adapter on directly, without the user prompt used on the binding
		// screen.
		this.bluetoothAdapter.enable();
		this.bleConnect =  DidoApp.getBleInstance(this);
		// A failed initialize is only logged; the listeners are still set on the same object.
		if (!this.bleConnect.initialize())
			Log.e(TAG, "Unable to initialize Bluetooth");
		this.bleConnect.setServicesListener(this.connectListener);
		this.bleConnect.setCharacteristicListener(this.bleCallback);
		this.bleConnect
				.setDisconnectedListener(new DeviceDisconnectCallback(this));
		if (this.bleConnect != null) {
			if (this.bleConnect.getConnected())
				getActionBar().setTitle(R.string.bluetooth_connected);
			else
				getActionBar().setTitle(R.string.title_devices);
		}
		getListView().setBackgroundColor(Color.parseColor("#262626"));
		if (getIntent() != null)
			this.autoLink = getIntent()
					.getBooleanExtra("autoLink", false);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.list_devices, menu);
		// Three menu states: idle shows Scan; scanning shows Stop and a progress view in the
		// refresh item; connected overrides both by hiding Scan and Stop, clearing the progress
		// view and showing Disconnect.
		if (!this.scanning) {
			menu.findItem(R.id.menu_stop).setVisible(false);
			menu.findItem(R.id.menu_scan).setVisible(true);
			menu.findItem(R.id.menu_refresh).setActionView(null);
		} else {
			menu.findItem(R.id.menu_stop).setVisible(true);
			menu.findItem(R.id.menu_scan).setVisible(false);
			menu.findItem(R.id.menu_refresh).setActionView(
					R.layout.actionbar_indeterminate_progress);
		}
		if (this.bleConnect.getConnected()) {
			menu.findItem(R.id.menu_disconnect).setVisible(true);
			menu.findItem(R.id.menu_disconnect).setTitle(
					getString(R.string.bluetooth_disconect));
			menu.findItem(R.id.menu_stop).setVisible(false);
			menu.findItem(R.id.menu_scan).setVisible(false);
			menu.findItem(R.id.menu_refresh).setActionView(null);
		} else {
			menu.findItem(R.id.menu_disconnect).setVisible(false);
		}
		return true;
	}

	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		BluetoothDevice device = this.adapter.getDevice(position);
		// A tap on a listed device stops the scan, if one is still running, and goes on to connect.
		if (device != null) {
			this.bluetoothAdapter.stopLeScan(this.scanCallback);
			this.scanning = false;
			// Only a device whose address matches the saved auto_link_address connects without
			// asking; any other device gets the bind prompt, and both of its callbacks receive the
			// device.
			if (!PrefsHelper.getString("auto_link_address", "").equals(
					device.getAddress()))
				ConfirmDialogs.create(this, "设备连接提示", "是否绑定该手环，下次自动连接！",
						"下次再说", new AutoLinkScanCallback(this,
								device), new String[] { "绑定" },
						new ConfirmCallback[] { new AutoLinkConfirmCallback(this,
								device) }).show();
			else
				connectDevice(device.getAddress());
		}
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Every branch ends at invalidateOptionsMenu, so the menu is rebuilt for the new scan and
		// link state.
		switch (menuItem.getItemId()) {
		// After disconnecting, scanning restarts at once so nearby bands can be listed again.
		case R.id.menu_disconnect:
			this.bleConnect.disconnect();
			getActionBar().setTitle(R.string.title_devices);
			try {
				setScanning(true);
			} catch (Exception e) {
			}
			break;
		case R.id.menu_scan: // 绑定设备
			this.adapter.clear();
			getActionBar().setTitle(R.string.title_devices);
			setScanning(true);
			break;
		case R.id.menu_stop:// 停止绑定设备
			try {
				setScanning(false);
			} catch (Exception e) {
			}
		}
		invalidateOptionsMenu();
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		setScanning(false);
		this.adapter.clear();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.adapter = new LeDeviceListAdapter(this);
		setListAdapter(this.adapter);
		setScanning(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}

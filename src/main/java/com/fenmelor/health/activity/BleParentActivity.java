/*
 * Ties a database helper and a Bluetooth LE service binding to the activity lifecycle. onCreate
 * gets the helper from OpenHelperManager first, then checks for BLE support, registers one
 * receiver for service discovery and one for new data, and binds BluetoothLeService. onDestroy
 * releases the helper and unregisters the receivers. Subclasses reach the database through
 * getHelper or getConnectionSource, which throw once the helper is gone. When services are
 * discovered, enableNotifications turns on notification for the characteristic with a fixed UUID
 * and keeps it in notifyCharacteristic.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import com.fenmelor.health.service.BluetoothLeService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteBaseActivity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BleParentActivity<H extends OrmLiteSqliteOpenHelper> extends
		FragmentActivity {
	private static Logger logger = LoggerFactory
			.getLogger(OrmLiteBaseActivity.class);
	/*
	 * 数据库助手类
	 */
	private volatile H dbHelper;
	/**
	 * Holds the characteristic on which enableNotifications last switched on notification; stays
	 * null until a discovered service contains the matching UUID.
	 */
	public BluetoothGattCharacteristic notifyCharacteristic = null;
	public BluetoothAdapter bluetoothAdapter;
	/**
	 * Not assigned anywhere in this class, yet enableNotifications calls it, so it has to be set
	 * before services with the matching characteristic are discovered.
	 */
	public BluetoothLeService bluetoothLeService;
	public String tag = "BleActivity";

	/*
	 * bluetooth le
	 */
	public ServiceConnection serviceConnection = new BleServiceConnection(this);

	/**
	 * Walks every characteristic of every service and calls enableNotification on each one whose
	 * UUID string equals the fixed value, so with two matches notifyCharacteristic keeps the
	 * second. A null list does nothing.
	 */
	private void enableNotifications(List<BluetoothGattService> services) {
		if (services != null) {
			for (BluetoothGattService service : services) {
				new HashMap();
				String serviceUuid = service.getUuid().toString();
				Log.i(this.tag, "service:" + serviceUuid);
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
					Log.i(this.tag, "characteristic:" + characteristicUuid);
					if (characteristicUuid.equals("14702853-620a-3973-7c78-9cfff0876abd")) {
						Log.i(this.tag, "==>setNotify:" + characteristicUuid);
						this.notifyCharacteristic = characteristic;
						this.bluetoothLeService.enableNotification(
								characteristic, true);
					}
				}
			}
		}
	}

	/**
	 * Called with the band's services once they are discovered: switches on the band's
	 * notifications.
	 */
	void onServicesDiscovered(List<BluetoothGattService> services) {
		enableNotifications(services);
	}

	private static IntentFilter createServicesDiscoveredFilter() {
		IntentFilter filter = new IntentFilter();
		filter
				.addAction("com.fenmelor.health.broadcast.ACTION_GATT_SERVICES_DISCOVERED");
		return filter;
	}

	IntentFilter createDataAvailableFilter() {
		IntentFilter filter = new IntentFilter();
		filter
				.addAction("com.fenmelor.health.broadcast.ACTION_DATA_AVAILABLE");
		return filter;
	}

	// 实现接收BLE通过Intent传递的数据处理的类
	private final BroadcastReceiver servicesDiscoveredReceiver = new ServicesDiscoveredReceiver(
			this);
	private final BroadcastReceiver dataAvailableReceiver = new DataAvailableReceiver(
			this);
	/**
	 * These two flags only pick getHelper's error message: they tell whether a null helper means
	 * onCreate has not run yet or onDestroy already has.
	 */
	private volatile boolean helperCreated = false;
	private volatile boolean destroyed = false;

	/**
	 * Returns the shared helper from OpenHelperManager with an unchecked cast to H; a subclass can
	 * override this to supply its own helper.
	 */
	protected H createHelper(Context context) {
		H helper = (H) OpenHelperManager.getHelper(context);
		logger.trace("{}: got new helper {} from OpenHelperManager", this,
				helper);
		return helper;
	}

	/**
	 * The argument is used only in the log message; clearing dbHelper makes every later getHelper
	 * call throw.
	 */
	protected void releaseHelper(H helper) {
		OpenHelperManager.releaseHelper();
		logger.trace("{}: helper {} was released, set to null", this, helper);
		dbHelper = null;
	}

	/**
	 * Get a connection source for our database.
	 */
	public ConnectionSource getConnectionSource() {
		return getHelper().getConnectionSource();
	}

	/**
	 * Get a helper for this action.
	 */
	public H getHelper() {
		// Example: before onCreate, helperCreated is false, so the first message is thrown; after
		// onDestroy, dbHelper is null and destroyed is true, so the second one is.
		if (dbHelper == null) {
			if (!helperCreated) {
				throw new IllegalStateException(
						"A call has not been made to onCreate() yet so the helper is null");
			} else if (destroyed) {
				throw new IllegalStateException(
						"A call to onDestroy has already been made and the helper cannot be used after that point");
			} else {
				throw new IllegalStateException(
						"Helper is null for some unknown reason");
			}
		} else {
			return dbHelper;
		}
	}

	/*
	 * onCreate 连接 DB
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		// Done before super.onCreate, so code run during the superclass call can already use
		// getHelper.
		if (dbHelper == null) {
			dbHelper = createHelper(this);
			helperCreated = true;
		}
		super.onCreate(bundle);
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			// finish() does not end onCreate; execution goes on to the adapter lookup.
			finish();
		}
		 bluetoothAdapter = ((BluetoothManager) getSystemService("bluetooth"))
		.getAdapter();
		// Receivers and the service binding exist only when an adapter was found; onDestroy
		// unregisters both only in that case.
		if (this.bluetoothAdapter == null)
			finish();
		else {
			registerReceiver(this.servicesDiscoveredReceiver,
					createServicesDiscoveredFilter());
			registerReceiver(this.dataAvailableReceiver,
					createDataAvailableFilter());
			// The service is created if not already running.
			bindService(new Intent(this, BluetoothLeService.class),
					this.serviceConnection, Context.BIND_AUTO_CREATE);
		}
	}

	/*
	 * onDestroy 关闭 DB
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseHelper(dbHelper);
		if (this.bluetoothAdapter != null) {
			unregisterReceiver(this.servicesDiscoveredReceiver);
			unregisterReceiver(this.dataAvailableReceiver);
		}
		destroyed = true;
	}

	/**
	 * Returns the class-name along with the hashCode() of this.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + "@"
				+ Integer.toHexString(super.hashCode());
	}

}

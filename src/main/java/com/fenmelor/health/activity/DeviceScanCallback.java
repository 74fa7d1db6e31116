/*
 * Forwards each BLE scan hit to a DeviceFoundRunnable posted on the UI thread, because that
 * runnable updates the list adapter and the dialogs.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class DeviceScanCallback implements BluetoothAdapter.LeScanCallback {

	final NewDeviceScanActivity activity;

	DeviceScanCallback(final NewDeviceScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeScan(final BluetoothDevice device, int rssi,
			byte[] scanRecord) {
		activity.runOnUiThread(new DeviceFoundRunnable(this, device));
	}
}

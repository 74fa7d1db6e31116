/*
 * LE scan callback for DeviceBindingActivity. Results may arrive off the UI thread, so each device
 * is handed to a BindingDeviceTask via runOnUiThread, where the activity's fields and views are
 * touched. rssi and the scan record are not used.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class BindingLeScanCallback implements BluetoothAdapter.LeScanCallback {
    final DeviceBindingActivity activity;

    BindingLeScanCallback(DeviceBindingActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.bluetooth.BluetoothAdapter.LeScanCallback#onLeScan(android.bluetooth.BluetoothDevice, int, byte[])
     */
    @Override public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
        activity.runOnUiThread(new BindingDeviceTask(this, device));
    }
}

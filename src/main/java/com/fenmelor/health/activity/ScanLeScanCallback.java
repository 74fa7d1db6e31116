/*
 * LE scan callback for DeviceScanActivity. Each reported device, whatever its signal strength or
 * scan record, is posted with runOnUiThread to an AddScannedDeviceTask, so the list adapter is
 * only changed on the UI thread.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class ScanLeScanCallback implements BluetoothAdapter.LeScanCallback {
    final DeviceScanActivity activity;

    ScanLeScanCallback(DeviceScanActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.bluetooth.BluetoothAdapter.LeScanCallback#onLeScan(android.bluetooth.BluetoothDevice, int, byte[])
     */
    @Override
    public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
        activity.runOnUiThread(new AddScannedDeviceTask(this, device));
    }
}

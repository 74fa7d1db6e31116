/*
 * Runs on the UI thread for each LE scan hit that ScanLeScanCallback reports. It adds the device
 * to the activity's list adapter and refreshes the list. In auto-link mode it then connects to a
 * stored address rather than the scanned device, and stops the scan.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothDevice;

import com.fenmelor.health.common.PrefsHelper;

class AddScannedDeviceTask implements Runnable {
    final ScanLeScanCallback callback;
    private final BluetoothDevice device;

    AddScannedDeviceTask(ScanLeScanCallback callback, BluetoothDevice device) {
        this.callback = callback;
        this.device = device;
    }

    public void run() {
        callback.activity.adapter.addDevice(device);
        callback.activity.adapter.notifyDataSetChanged();

        // 通过自动连接进来
        if (callback.activity.autoLink) {
            String autoLinkAddress = PrefsHelper.getString("auto_link_address", "");
            String autoAddress = PrefsHelper.getString("auto_address", "");
            // A saved auto_link_address is preferred; otherwise auto_address is used.
            if (!autoLinkAddress.equals("")) {
                callback.activity.connectDevice(autoLinkAddress);
            } else if (!autoAddress.equals("")) {
                callback.activity.connectDevice(autoAddress);
            }
            // The scan is stopped even when neither preference holds an address. In auto-link mode
            // the first handled result therefore ends scanning, whether or not a connect was
            // attempted.
            callback.activity.bluetoothAdapter.stopLeScan(callback.activity.scanCallback);
            callback.activity.scanning = false;
        }
    }
}

/*
 * Confirm action that connects the activity to the held device's address. Unlike
 * AutoLinkConfirmCallback, it writes no preference, so the choice is not remembered for auto-link.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothDevice;

import com.fenmelor.component.dialog.ConfirmCallback;

class AutoLinkScanCallback implements ConfirmCallback {
    final DeviceScanActivity activity;
    private final BluetoothDevice device;

    AutoLinkScanCallback(DeviceScanActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override public void onConfirm() {
        activity.connectDevice(device.getAddress());
    }
}

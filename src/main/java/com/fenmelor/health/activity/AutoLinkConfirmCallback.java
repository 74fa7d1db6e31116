/*
 * Confirm action of a dialog built for one chosen device. It turns auto-link on, remembers that
 * device's address as auto_link_address, and connects to it through the activity.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothDevice;

import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.health.common.PrefsHelper;

class AutoLinkConfirmCallback implements ConfirmCallback {
    final DeviceScanActivity activity;
    private final BluetoothDevice device;

    AutoLinkConfirmCallback(DeviceScanActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    /*
     * (non-Javadoc)
     * @see com.fenmelor.component.dialog.ConfirmCallback#onConfirm()
     */
    @Override
    public void onConfirm() {
        // Both preferences are written before connecting, so the address stays saved even if the
        // connect call throws.
        PrefsHelper.putBoolean("is_auto_link", true);
        PrefsHelper.putString("auto_link_address", device.getAddress());
        activity.connectDevice(device.getAddress());
    }
}

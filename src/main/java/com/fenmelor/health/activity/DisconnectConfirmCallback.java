/*
 * Confirm action of the already-connected dialog shown by IndexConnectClickListener. It sets
 * IndexActivity.disconnecting, asks the BLE service to disconnect, and clears auto_link_address.
 * After that, AddScannedDeviceTask falls back to auto_address and BindingDeviceTask matches no
 * device.
 */
package com.fenmelor.health.activity;

import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.health.common.PrefsHelper;

class DisconnectConfirmCallback implements ConfirmCallback {
    final IndexConnectClickListener listener;

    DisconnectConfirmCallback(IndexConnectClickListener listener) {
        this.listener = listener;
    }

    /*
     * (non-Javadoc)
     * @see com.fenmelor.component.dialog.ConfirmCallback#onConfirm()
     */
    @Override
    public void onConfirm() {
        IndexActivity.disconnecting = true;
        listener.activity.bluetoothLeService.disconnect();
        listener.activity.bluetoothLeService.getConnectionState();
        PrefsHelper.putString("auto_link_address", "");
    }
}

/*
 * Listener for GATT disconnects on DeviceScanActivity. It does no work in the callback itself and
 * posts a DisconnectNotifyTask to the activity handler. That task marks bleConnect as disconnected
 * and sends the notice broadcast.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothGatt;

import com.fenmelor.health.ble.GattDisconnectedListener;

class DeviceDisconnectCallback implements GattDisconnectedListener {
    final DeviceScanActivity activity;

    DeviceDisconnectCallback(DeviceScanActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.fenmelor.health.ble.GattDisconnectedListener#onDisconnected(android.bluetooth.BluetoothGatt)
     */
    @Override public void onDisconnected(BluetoothGatt gatt) {
        activity.handler.post(new DisconnectNotifyTask(this));
    }
}

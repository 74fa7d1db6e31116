/*
 * Runs on the DeviceScanActivity handler after a GATT disconnect. It first sets bleConnect to not
 * connected, then sends the disconnect_notify broadcast to any registered receiver.
 */
package com.fenmelor.health.activity;

import android.content.Intent;

class DisconnectNotifyTask implements Runnable {
    final DeviceDisconnectCallback callback;

    DisconnectNotifyTask(DeviceDisconnectCallback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        callback.activity.bleConnect.setConnected(false);
        Intent disconnectNotifyIntent = new Intent(
                "com.fenmelor.health.broadcast.disconnect_notify");
        callback.activity.sendBroadcast(disconnectNotifyIntent);
    }
}

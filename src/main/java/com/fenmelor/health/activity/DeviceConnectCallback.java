/*
 * Listener for discovered services on DeviceScanActivity. It passes the connected device's address
 * to handleAutoAddress, shows the current connection state, then posts ConnectedResultTask. The
 * dialog closing and finishing therefore run on the handler's thread, not in this callback.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothGatt;

import com.fenmelor.health.ble.ServicesDiscoveredListener;

class DeviceConnectCallback implements ServicesDiscoveredListener {

    final DeviceScanActivity activity;

    DeviceConnectCallback(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt) {
        activity.handleAutoAddress(gatt.getDevice().getAddress());
        // 将最终连接状态显示在设备选择界面
        activity.showConnectResult(activity.bleConnect.getConnectionState());
        activity.handler.post(new ConnectedResultTask(this));
    }
}

/*
 * Connect callback; only when one is registered does the handler mark the link connected.
 */
package com.fenmelor.health.ble;

import android.bluetooth.BluetoothGatt;

public interface GattConnectedListener {
	void onConnected(BluetoothGatt gatt);
}

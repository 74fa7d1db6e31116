/*
 * Callback that GattEventHandler calls whenever the GATT link drops.
 */
package com.fenmelor.health.ble;

import android.bluetooth.BluetoothGatt;

public interface GattDisconnectedListener {
	void onDisconnected(BluetoothGatt gatt);
}

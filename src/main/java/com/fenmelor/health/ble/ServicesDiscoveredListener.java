/*
 * Callback that GattEventHandler calls only after service discovery succeeds.
 */
package com.fenmelor.health.ble;

import android.bluetooth.BluetoothGatt;

public interface ServicesDiscoveredListener {
	void onServicesDiscovered(BluetoothGatt gatt);
}

/*
 * Callback pair to which GattEventHandler forwards characteristic change and read events, before
 * it parses the value itself.
 */
package com.fenmelor.health.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface CharacteristicListener {
	void onCharacteristicChanged( BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic);
	void onCharacteristicRead(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status);
}

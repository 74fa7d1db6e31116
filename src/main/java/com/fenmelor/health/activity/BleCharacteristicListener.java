/*
 * Implements CharacteristicListener by writing each notified or read characteristic value to the
 * log as lowercase hex, under DeviceScanActivity's tag. A read also logs its GATT status.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.fenmelor.health.ble.CharacteristicListener;

/**
 * Logs each raw packet the band sends to the scan screen; GattEventHandler parses and stores it
 * afterwards.
 */
class BleCharacteristicListener implements CharacteristicListener {
	final DeviceScanActivity activity;

	BleCharacteristicListener(DeviceScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		Log.i(DeviceScanActivity.TAG, "notified " + toHex(characteristic.getValue()));
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		Log.i(DeviceScanActivity.TAG, "read (" + status + ") " + toHex(characteristic.getValue()));
	}

	private static String toHex(byte[] value) {
		if (value == null) {
			// A characteristic with no value logs the word null instead of throwing.
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : value) {
			// Masking with 0xff stops negative bytes from being sign-extended. Each byte gives
			// exactly two digits, so {0x01, (byte) 0xAB} logs "01ab".
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}

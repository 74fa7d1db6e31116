/*
 * Receives the platform's GATT callbacks for one BluetoothLeConnect and forwards them to that
 * object's listener fields. It then passes characteristic values to DataPacketParser. It also
 * keeps the connected flag up to date: it is set true on connect or discovery only when the
 * matching listener exists, and false on every disconnect.
 */
package com.fenmelor.health.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

class GattEventHandler extends BluetoothGattCallback {

	final BluetoothLeConnect connect;
	
	GattEventHandler(BluetoothLeConnect connect) {
		this.connect = connect;
	}

	@Override
	public void onCharacteristicChanged( BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
		if (connect.characteristicListener!= null)
			connect.characteristicListener.onCharacteristicChanged(gatt, characteristic);
		// Every notified value is parsed, whatever the listener did, and the return code is
		// ignored.
		DataPacketParser.parsePacket(characteristic.getValue(), connect.context);
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status) {
		if (connect.characteristicListener!= null)
			connect.characteristicListener.onCharacteristicRead(gatt, characteristic, status);
		if (status == BluetoothGatt.GATT_SUCCESS) {
			DataPacketParser.parsePacket(characteristic.getValue(), connect.context);
		}
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status,
			int newState) {
		if (newState == BluetoothProfile.STATE_CONNECTED) {
			if (connect.connectedListener!= null) {
				connect.connectedListener.onConnected(gatt);
				connect.setConnected(true);
			}
			
			// Discovery starts on the gatt that connect() stored, not on the callback argument;
			// its boolean result is only logged.
			Log.i(BluetoothLeConnect.TAG, "Connected to GATT server.");
			// Attempts to discover services after successful connection.
			Log.i(BluetoothLeConnect.TAG, "Attempting to start service discovery:"
					+ connect.bluetoothGatt.discoverServices());

		} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
			if (connect.disconnectedListener != null) {
				connect.disconnectedListener.onDisconnected(gatt);
			}
			// Cleared even when no disconnect listener is registered.
			connect.setConnected(false);
			
			Log.i(BluetoothLeConnect.TAG, "Disconnected from GATT server.");
		}
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		// Failures and a missing listener both land in the warning branch.
		if (status == BluetoothGatt.GATT_SUCCESS && connect.servicesListener != null) {
			connect.servicesListener.onServicesDiscovered(gatt);
			connect.setConnected(true);
		} else {
			Log.w(BluetoothLeConnect.TAG, "onServicesDiscovered received: " + status);
		}
	}
}

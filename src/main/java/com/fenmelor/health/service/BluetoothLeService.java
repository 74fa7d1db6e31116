/*
 * A client calls initialize, then connect. The GATT callback starts service discovery once the
 * link is up, and a successful discovery is broadcast. After that, enableNotification and
 * writeCommand drive the band. Commands wait in pendingCommands, and the writing flag marks a
 * write still in flight; both are guarded by this object's monitor because the callback thread and
 * callers touch them. Every path that ends a link (disconnect callback, connect, close, unbind,
 * destroy) empties the queue and clears the flag.
 */
package com.fenmelor.health.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.fenmelor.health.ble.GattConstants;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Bound service that holds the GATT link to the band. Link events and every packet the band
 * notifies go out as the com.fenmelor.health.broadcast.* broadcasts; commands are written to the
 * band's characteristic one at a time, the next one after the band has taken the previous one.
 */
public class BluetoothLeService extends Service {
	private static final String TAG = BluetoothLeService.class.getSimpleName();

	public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.fenmelor.health.broadcast.ACTION_GATT_SERVICES_DISCOVERED";
	public static final String ACTION_GATT_DISCONNECTED = "com.fenmelor.health.broadcast.ACTION_GATT_DISCONNECTED";
	public static final String ACTION_DATA_AVAILABLE = "com.fenmelor.health.broadcast.ACTION_DATA_AVAILABLE";
	public static final String EXTRA_DATA = "com.fenmelor.health.broadcast.EXTRA_DATA";

	/**
	 * The band's only characteristic: it notifies the band's packets and takes the commands.
	 */
	public static final UUID BAND_CHARACTERISTIC = UUID.fromString("14702853-620a-3973-7c78-9cfff0876abd");

	private final IBinder binder = new BleServiceBinder(this);

	private BluetoothManager bluetoothManager;
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothGatt bluetoothGatt;
	/**
	 * Written by the connect and close paths and by the GATT callback, and read by isConnected and
	 * writeCommand; it starts out disconnected.
	 */
	private int connectionState = BluetoothProfile.STATE_DISCONNECTED;

	/**
	 * Commands wait here in arrival order; writing is true while one write awaits its
	 * onCharacteristicWrite.
	 */
	private final LinkedList<byte[]> pendingCommands = new LinkedList<byte[]>();
	private boolean writing = false;

	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				connectionState = BluetoothProfile.STATE_CONNECTED;
				// Discovery starts as soon as the link is up; the logged boolean is false when
				// discovery could not be started.
				Log.i(TAG, "Connected to GATT server, discovering services: " + gatt.discoverServices());
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				connectionState = BluetoothProfile.STATE_DISCONNECTED;
				synchronized (BluetoothLeService.this) {
					// Drops commands queued for the lost link, so they are not written on a later
					// connection.
					pendingCommands.clear();
					writing = false;
				}
				Log.i(TAG, "Disconnected from GATT server.");
				gatt.close();
				// connect may already have replaced bluetoothGatt with a new link; clearing the
				// field only when it is this link keeps the new one.
				if (bluetoothGatt == gatt) {
					bluetoothGatt = null;
				}
				sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
			} else {
				// A failed discovery is only logged, so listeners receive neither the discovered
				// nor the disconnected broadcast.
				Log.w(TAG, "onServicesDiscovered received: " + status);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				broadcastData(characteristic.getValue());
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			broadcastData(characteristic.getValue());
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			// The status is not checked, so a completed or failed write alike moves the queue on
			// to its next command.
			writeNextCommand();
		}
	};

	private void broadcastData(byte[] value) {
		if (value == null) {
			return;
		}
		Intent intent = new Intent(ACTION_DATA_AVAILABLE);
		// A copy, since the characteristic's value is replaced by the next packet.
		intent.putExtra(EXTRA_DATA, value.clone());
		sendBroadcast(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Unbinding closes the link, so the band is dropped once no client is bound.
		close();
		return super.onUnbind(intent);
	}

	/**
	 * Must succeed before connect; false when the phone has no Bluetooth adapter.
	 */
	public boolean initialize() {
		if (bluetoothManager == null) {
			bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager == null) {
				Log.e(TAG, "Unable to initialize BluetoothManager.");
				return false;
			}
		}
		// The manager is kept after the first call, but the adapter is fetched again on each call.
		bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
			return false;
		}
		return true;
	}

	/**
	 * Starts a connection to the band with the given address; the outcome arrives later as
	 * ACTION_GATT_SERVICES_DISCOVERED or ACTION_GATT_DISCONNECTED. Any earlier link is dropped.
	 */
	public boolean connect(String address) {
		if (bluetoothAdapter == null || address == null) {
			Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
			return false;
		}
		BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
		if (device == null) {
			Log.w(TAG, "Device not found.  Unable to connect.");
			return false;
		}
		// Only one GATT client is kept: the old one is closed and its queued commands dropped
		// before the new connection starts.
		if (bluetoothGatt != null) {
			bluetoothGatt.close();
			bluetoothGatt = null;
			synchronized (this) {
				pendingCommands.clear();
				writing = false;
			}
		}
		connectionState = BluetoothProfile.STATE_CONNECTING;
		// autoConnect false makes a direct connection attempt instead of waiting for the band to
		// come into range.
		bluetoothGatt = device.connectGatt(this, false, gattCallback);
		Log.d(TAG, "Trying to create a new connection to " + address);
		return true;
	}

	public void disconnect() {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		// This only requests the disconnect; the state change, closing and broadcast come later in
		// onConnectionStateChange.
		bluetoothGatt.disconnect();
	}

	public void close() {
		if (bluetoothGatt == null) {
			return;
		}
		// Unlike disconnect, this releases the link at once and resets the state directly instead
		// of waiting for the callback.
		bluetoothGatt.close();
		bluetoothGatt = null;
		connectionState = BluetoothProfile.STATE_DISCONNECTED;
		synchronized (this) {
			pendingCommands.clear();
			writing = false;
		}
	}

	public boolean isConnected() {
		return connectionState == BluetoothProfile.STATE_CONNECTED;
	}

	/**
	 * One of BluetoothProfile.STATE_DISCONNECTED, STATE_CONNECTING or STATE_CONNECTED.
	 */
	public int getConnectionState() {
		return connectionState;
	}

	/**
	 * The services the band offers, empty before discovery has finished.
	 */
	public List<BluetoothGattService> getServices() {
		if (bluetoothGatt == null) {
			return new ArrayList<BluetoothGattService>();
		}
		return bluetoothGatt.getServices();
	}

	/**
	 * Switches the band's notifications for the characteristic on or off, locally and through its
	 * client configuration descriptor.
	 */
	public void enableNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		// This only enables delivery on the phone; the descriptor write below is what tells the
		// band to send notifications.
		bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(GattConstants.clientConfigUuid));
		if (descriptor != null) {
			descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
					: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			bluetoothGatt.writeDescriptor(descriptor);
		}
	}

	/**
	 * Queues one command for the band. False when no band is connected.
	 */
	public boolean writeCommand(byte[] data) {
		// The state check alone is not enough, because close and the disconnect callback clear
		// bluetoothGatt separately from the state.
		if (!isConnected() || bluetoothGatt == null) {
			Log.w(TAG, "writeCommand: band not connected");
			return false;
		}
		synchronized (this) {
			pendingCommands.add(data);
			// A write is in flight, so onCharacteristicWrite will pick this command up. Otherwise
			// this thread starts the chain. Example: with A, B and C queued quickly, A is written
			// at once, B goes out on A's callback, C goes out on B's, and C's callback finds the
			// queue empty and clears writing.
			if (writing) {
				return true;
			}
		}
		writeNextCommand();
		return true;
	}

	private void writeNextCommand() {
		while (true) {
			byte[] next;
			BluetoothGattCharacteristic characteristic;
			synchronized (this) {
				next = pendingCommands.poll();
				characteristic = findBandCharacteristic();
				// An empty queue ends the chain. A missing characteristic (no link, or discovery
				// not finished) also ends it and discards every waiting command.
				if (next == null || characteristic == null) {
					pendingCommands.clear();
					writing = false;
					return;
				}
				// Set before leaving the lock, so a concurrent writeCommand only enqueues and does
				// not start a second write.
				writing = true;
			}
			characteristic.setValue(next);
			// The field is read once into a local, because the disconnect callback can null it at
			// any time.
			BluetoothGatt gatt = bluetoothGatt;
			if (gatt != null && gatt.writeCharacteristic(characteristic)) {
				// The next command goes out from onCharacteristicWrite.
				return;
			}
			// The refused command is dropped and the loop moves on to the next one, so one
			// rejected write does not stall the queue.
			Log.w(TAG, "command " + (next[0] & 0xff) + " was not written");
		}
	}

	private BluetoothGattCharacteristic findBandCharacteristic() {
		BluetoothGatt gatt = bluetoothGatt;
		if (gatt == null) {
			return null;
		}
		// The first service that has the band characteristic is used; before discovery the service
		// list is empty and this returns null.
		for (BluetoothGattService service : gatt.getServices()) {
			BluetoothGattCharacteristic characteristic = service.getCharacteristic(BAND_CHARACTERISTIC);
			if (characteristic != null) {
				return characteristic;
			}
		}
		return null;
	}

	@Override
	public void onDestroy() {
		// Releases the link if no unbind has done so already.
		close();
		super.onDestroy();
	}
}

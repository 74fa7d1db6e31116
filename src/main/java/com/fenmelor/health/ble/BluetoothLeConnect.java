package com.fenmelor.health.ble;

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
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * Wraps a single GATT connection: initialize must succeed before connect, and GATT events come
 * back through GattEventHandler.
 */
public class BluetoothLeConnect {
	// 蓝牙通用
	private BluetoothManager bluetoothManager;
	private BluetoothAdapter bluetoothAdapter;
	private String deviceAddress;
	BluetoothGatt bluetoothGatt;
	
	/**
	 * Set by GattEventHandler: true on connect or service discovery only when the matching listener
	 * is registered, false on every disconnect.
	 */
	private Boolean connected = false;
	
	static final String TAG = BluetoothLeConnect.class.getSimpleName();
	
	private final BluetoothGattCallback gattCallback;
	
	CharacteristicListener characteristicListener;
	
	Context context;
	
	GattConnectedListener connectedListener;
	GattDisconnectedListener disconnectedListener;
	ServicesDiscoveredListener servicesListener;
	
	public BluetoothLeConnect(Context context)
	{
		this.context = context;
		
		// Built once per instance so every connectGatt call reports to this object.
		gattCallback = new GattEventHandler(this);
	}
	
	public Boolean getConnected() {
		return connected;
	}

	/**
	 * True once initialize has found an adapter and Bluetooth is switched on.
	 */
	public boolean isAvailable() {
		return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
	}

	/**
	 * BluetoothProfile.STATE_CONNECTED or STATE_DISCONNECTED, as GattEventHandler last set it.
	 */
	public int getConnectionState() {
		return connected ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
	}
	
	/**
	 * Turns local notification on or off, then writes the matching enable or disable value to the
	 * client config descriptor.
	 */
	public void enableNotification( BluetoothGattCharacteristic characteristic, boolean isNotification)
	{
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		
		bluetoothGatt.setCharacteristicNotification(characteristic, isNotification);
		
		// Without this descriptor the device is never told to send notifications; a characteristic
		// that lacks it only gets the local setting.
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(GattConstants.clientConfigUuid));
		if (descriptor != null) {
			descriptor.setValue(isNotification ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
					: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			bluetoothGatt.writeDescriptor(descriptor);
		}
	}
	
	public void setCharacteristicListener(CharacteristicListener characteristicListener)
	{
		this.characteristicListener = characteristicListener;
	}
	
	public void setDisconnectedListener(GattDisconnectedListener disconnectedListener)
	{
		this.disconnectedListener = disconnectedListener;
	}

	public void setServicesListener(ServicesDiscoveredListener servicesListener)
	{
		this.servicesListener = servicesListener;
	}
	
	public void setConnected(Boolean connected) {
		this.connected = connected;
	}
	
	/**
	 * Returns true once a connection attempt starts, not once it connects; the result arrives
	 * later in onConnectionStateChange.
	 */
	public boolean connect( String address)
	{
        if (bluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        bluetoothGatt = device.connectGatt(context, false, gattCallback);
        Log.d(TAG, "Trying to create a new connection.");
        deviceAddress = address;
        
        return true;
	}
	
	/**
	 * Must run before connect, enableNotification or disconnect; each of them quietly does nothing
	 * while bluetoothAdapter is null.
	 */
	public boolean initialize() {
	    // Get a reference to BluetoothAdapter through bluetoothManager.
        if (bluetoothManager == null) {
        	bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        
        // Fetched again on every call even when the manager is cached.
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }
	
    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public void disconnect() {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        bluetoothGatt.disconnect();
    }
    
    /**
     * Returns null before any connect call; otherwise whatever the gatt has found so far, which
     * may be empty before discovery ends.
     */
    public List<BluetoothGattService> getServices()
    {
    	if(bluetoothGatt == null) return null;
    	
    	return bluetoothGatt.getServices();
    }
}

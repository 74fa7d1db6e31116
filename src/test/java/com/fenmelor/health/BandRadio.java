package com.fenmelor.health;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenmelor.health.band.Wristband;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The air between the phone and the band stand-in, through Robolectric's Bluetooth shadows: the
 * band's advertisement reaches the phone's running LE scans, a GATT connection to its address
 * reaches the band, every command the phone writes goes to Wristband.onCommand and the band's
 * answers come back as characteristic notifications, one main-looper task each.
 */
final class BandRadio {
    private final Wristband band;
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final Handler air = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private volatile boolean notifying;
    private boolean failNextConnection;

    BandRadio(Context context, Wristband band) {
        this.band = band;
        this.adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        this.device = adapter.getRemoteDevice(band.getAddress());
        shadowOf(device).setName(band.getName());
        shadowOf(device).setGattConnectionInterceptor(this::onGattConnection);
    }

    /** The band advertises once; every LE scan running on the phone sees it. */
    void advertise() {
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) {
            scan.onLeScan(device, -58, band.advertisement());
        }
    }

    /** True once the phone has switched the band's notifications on. */
    boolean isNotifying() {
        return notifying;
    }

    /** The next connection attempt fails, as when the band is too far away. */
    void failNextConnection() {
        failNextConnection = true;
    }

    /** The band goes out of range. */
    void dropLink() {
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(band.getAddress());
        }
    }

    private void onGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        notifying = false;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = band.createGattService();
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(Wristband.CHARACTERISTIC);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(characteristic);
        Relay relay = new Relay(shadow.getGattCallback(), characteristic);
        shadow.setGattCallback(relay);
        if (failNextConnection) {
            failNextConnection = false;
            // GATT error 133: the attempt ends without a link
            air.post(() -> relay.onConnectionStateChange(newGatt, 133, android.bluetooth.BluetoothProfile.STATE_DISCONNECTED));
            return;
        }
        // the band accepts the connection a moment later
        air.post(() -> shadow.notifyConnection(band.getAddress()));
    }

    private final class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;
        private final BluetoothGattCharacteristic characteristic;

        Relay(BluetoothGattCallback phone, BluetoothGattCharacteristic characteristic) {
            this.phone = phone;
            this.characteristic = characteristic;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            phone.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            phone.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (Wristband.CLIENT_CONFIG.equals(descriptor.getUuid())) {
                notifying = java.util.Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            phone.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic written, int status) {
            byte[] command = written.getValue().clone();
            phone.onCharacteristicWrite(g, written, status);
            for (byte[] packet : band.onCommand(command)) {
                air.post(() -> {
                    if (notifying) {
                        characteristic.setValue(packet);
                        phone.onCharacteristicChanged(g, characteristic, packet);
                    }
                });
            }
        }
    }
}

/*
 * OpenDeviceIdentifierService declares a binder interface with two calls, `getOaid` and
 * `isSupported`. Its nested `Proxy` marshals each call into a `Parcel` transaction on a remote
 * `IBinder`. Each proxy method writes the interface descriptor, sends transaction code 1 or 2,
 * lets `readException` rethrow any error reported by the remote side, and then reads the typed
 * reply.
 */
package com.netease.mobsec.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OpenDeviceIdentifierService extends IInterface {
    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;

    abstract class Stub extends Binder implements OpenDeviceIdentifierService {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public static class Proxy implements OpenDeviceIdentifierService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                String value = null;
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    // The descriptor must match the one the remote service checks before it
                    // handles the call.
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int defaultCode = DEFAULT_CODE;
                    }
                    reply.readException();
                    value = reply.readString();
                } finally {
                    // Recycling in `finally` returns both parcels to the pool even when `transact`
                    // throws `RemoteException`.
                    reply.recycle();
                    data.recycle();
                }
                return value;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                boolean value = false;
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int defaultCode = DEFAULT_CODE;
                    }
                    reply.readException();
                    value = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return value;
            }
        }
    }
}

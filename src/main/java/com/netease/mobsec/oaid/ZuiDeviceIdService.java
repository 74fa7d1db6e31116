/*
 * ZuiDeviceIdService declares a one-method binder interface for reading a device id, with a
 * `Proxy` that forwards the call to a remote `IBinder` as transaction 1.
 */
package com.netease.mobsec.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ZuiDeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements ZuiDeviceIdService {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public static class Proxy implements ZuiDeviceIdService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;

            }

            @Override
            public String getDeviceId() throws RemoteException {
                String value = null;
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    // This descriptor has to match the one the remote service enforces.
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int defaultCode = DEFAULT_CODE;
                    }
                    reply.readException();
                    value = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return value;
            }
        }
    }
}

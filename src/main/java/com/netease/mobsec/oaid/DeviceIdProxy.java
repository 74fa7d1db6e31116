package com.netease.mobsec.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceIdProxy implements IInterface {

    public final IBinder remote;

    public DeviceIdProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getOaid() throws RemoteException {
        String oaid = null;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try {
            localParcel1.writeInterfaceToken(DeviceUtils2.decodeString(new char[]{}, ""));
            remote.transact(1, localParcel1, localParcel2, 0);
            localParcel2.readException();
            oaid = localParcel2.readString();
        } finally {
            localParcel2.recycle();
            localParcel1.recycle();
        }
        return oaid;
    }

    public boolean setTrackingLimited(boolean enable) throws RemoteException {
        boolean value = false;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try {
            localParcel1.writeInterfaceToken(DeviceUtils2.decodeString(new char[]{'V', '\u00d3', 'O', '5', '\f', '\u00e0', '\u00cf', '\u00ca', 'W', '4', '\r', '!', '\u00d7', '\u0092', '\u0088', '\u00ec', '\u00dd', '\u00c1', '\u00b7', '\u00ca', 'W', '\u008e', '\u00ec', '\u00e0', 'V', '8', '\u00d6', '\u00ad', '\f', 'a', '\u008f', 'H', 'W', '4', 'U', '\u00a1', '\u00e9', 'k', 'O', '-', '\u00db', '\u00a1', '\u00d9', 'K', '6', '\u00d4', '\r', '\u00e5', '\u0012', 'r', '\u00f9', '\u00cd', 'j', 'k', '\u000f', '\u00c9', '7', '\u00d4', '\u00f5', '\u00f5', 'V', '\u00b5', '\u00af', 'N', ':', ' ', 'N', '\u008b'}, ""));
            localParcel1.writeInt(enable ? 1 : 0);
            remote.transact(2, localParcel1, localParcel2, 0);
            localParcel2.readException();
            value = localParcel2.readInt() != 0;
        } finally {
            localParcel2.recycle();
            localParcel1.recycle();
        }
        return value;
    }
}

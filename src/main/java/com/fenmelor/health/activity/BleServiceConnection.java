/*
 * Links BleParentActivity to the BLE service. On connect it takes the service from the binder,
 * stores it in the activity's shared bluetoothLeService field and initializes it, closing the
 * activity if that fails. On disconnect it clears the field.
 */
package com.fenmelor.health.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.fenmelor.health.service.BleServiceBinder;

class BleServiceConnection implements ServiceConnection
{
    final BleParentActivity activity;

    BleServiceConnection(BleParentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder)
    {
        // The binder must be a BleServiceBinder; any other binder fails this cast.
        activity.bluetoothLeService = ((BleServiceBinder)binder).getService();
        if (!activity.bluetoothLeService.initialize())
        {
            Log.e(activity.tag, "Unable to initialize Bluetooth");
            activity.finish();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        // From here until the next connect the field is null, so code reading it has to check for
        // null.
        activity.bluetoothLeService = null;
    }
}

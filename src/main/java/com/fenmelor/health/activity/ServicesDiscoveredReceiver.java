/*
 * When the GATT services-discovered broadcast arrives, logs it under the activity's tag and hands
 * a new ConnectStateTask to BackgroundExecutor. Every received action is also printed to standard
 * output.
 */
package com.fenmelor.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenmelor.health.common.BackgroundExecutor;

class ServicesDiscoveredReceiver extends BroadcastReceiver
{

    final BleParentActivity activity;

    ServicesDiscoveredReceiver(BleParentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Any Exception thrown while handling the broadcast is caught and ignored.
        try
        {
            String action = intent.getAction();
            System.out.println((new StringBuilder("action = ")).append(action).toString());
            if("com.fenmelor.health.broadcast.ACTION_GATT_SERVICES_DISCOVERED".equals(action))
            {
                Log.i(activity.tag, "bluetooth is discovered!");
                // The task gets this receiver, through whose activity field it can reach the BLE
                // activity.
                BackgroundExecutor.execute(new ConnectStateTask(this));
            }
        }
        catch(Exception e) { }
        return;
    }
}

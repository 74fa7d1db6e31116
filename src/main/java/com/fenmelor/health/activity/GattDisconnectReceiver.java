/*
 * Broadcast receiver for IndexActivity that reconnects automatically. When the GATT-disconnected
 * action arrives and an auto-link address is stored, it reopens the device scan screen for a
 * result with request code 0.
 */
package com.fenmelor.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmelor.health.common.PrefsHelper;

class GattDisconnectReceiver extends BroadcastReceiver
{

    final IndexActivity activity;

    GattDisconnectReceiver(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Any Exception from the prefs read or the activity start is caught and ignored.
        try
        {
            //自动连接
            if("com.fenmelor.health.broadcast.ACTION_GATT_DISCONNECTED".equals(intent.getAction())
                    && !"".equals(PrefsHelper.getString("auto_link_address", ""))){
                Intent scanIntent = new Intent(activity, NewDeviceScanActivity.class);
                // REORDER_TO_FRONT brings an existing scan activity forward instead of stacking a
                // second one.
                scanIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivityForResult(scanIntent, 0);
            }
        }
        catch(Exception e) { }
    }
}

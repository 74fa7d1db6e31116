/*
 * Receiver for a BleParentActivity that hands each data-available broadcast to a DataParseTask on
 * BackgroundExecutor, so packet parsing does not run inside onReceive. Broadcasts with any other
 * action are ignored.
 */
package com.fenmelor.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmelor.health.common.BackgroundExecutor;

class DataAvailableReceiver extends BroadcastReceiver {
    final BleParentActivity activity;

    DataAvailableReceiver(BleParentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ("com.fenmelor.health.broadcast.ACTION_DATA_AVAILABLE".equals(action)) {
            BackgroundExecutor.execute(new DataParseTask(this, intent));
        }
    }
}

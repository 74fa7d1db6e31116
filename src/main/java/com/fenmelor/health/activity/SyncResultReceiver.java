/*
 * Ends the sync indicator in MenuActivity. On the analyze-success or analyze-failed broadcast it
 * shows the matching toast and stops the sync icon animation; other actions are ignored.
 */
package com.fenmelor.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class SyncResultReceiver extends BroadcastReceiver
{

    final MenuActivity activity;

    SyncResultReceiver(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if("com.fenmelor.health.broadcast.analyze_success_notify".equals(action))
        {
            Toast.makeText(activity, "同步成功！", Toast.LENGTH_SHORT).show();
            activity.syncImageView.clearAnimation();
        } else
        if("com.fenmelor.health.broadcast.analyze_failed_notify".equals(action))
        {
            Toast.makeText(activity, "同步失败，请重新同步！", Toast.LENGTH_SHORT).show();
            activity.syncImageView.clearAnimation();
            return;
        }
    }
}

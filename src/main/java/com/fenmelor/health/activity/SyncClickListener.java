/*
 * Starts a manual band sync from MenuActivity. When IndexActivity's BLE service exists and is
 * connected, it starts the sync icon spinning, runs the band's init sequence and stores the
 * current date as the last update date. When the service exists but is disconnected, it shows a
 * connect-device toast instead.
 */
package com.fenmelor.health.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.common.DateUtils;
import com.fenmelor.health.common.PrefsHelper;

import java.util.Date;

class SyncClickListener
    implements android.view.View.OnClickListener
{

    final MenuActivity activity;

    SyncClickListener(MenuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // With no service at all, the click does nothing, not even the toast.
        if(activity.app.indexActivity.bluetoothLeService != null)
            if(activity.app.indexActivity.bluetoothLeService.isConnected())
            {
                PrefsHelper.getString("auto_address", "");
                PrefsHelper.getString("update_data_date", "");
                activity.syncImageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_anim));
                (new BandCommandSender(activity.app.indexActivity.bluetoothLeService)).startInitSequence();
                // The date is written as soon as startInitSequence returns, before any sync result
                // broadcast arrives.
                PrefsHelper.putString("update_data_date", DateUtils.format((new Date()).getTime(), 2));
                return;
            } else
            {
                Toast.makeText(activity, activity.getString(R.string.notice_connect_device), Toast.LENGTH_SHORT).show();
                return;
            }
    }
}

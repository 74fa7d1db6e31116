package com.fenmelor.health.activity;

import android.content.Intent;

import com.fenmelor.component.dialog.ConfirmCallback;

/**
 * Confirm action that opens device scanning; the result comes back with request code 0.
 */
class ScanDeviceCallback
    implements ConfirmCallback
{

    final IndexActivity activity;

    ScanDeviceCallback(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        Intent intent = new Intent(activity, NewDeviceScanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, 0);
    }
}

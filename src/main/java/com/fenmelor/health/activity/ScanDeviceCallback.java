package com.fenmelor.health.activity;

import android.content.Intent;

import com.fenmelor.component.dialog.ConfirmCallback;

/**
 * Confirm action that opens device scanning without a transition animation; the result comes back
 * with request code 0.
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
        intent.addFlags(0x20000);
        activity.startActivityForResult(intent, 0);
    }
}

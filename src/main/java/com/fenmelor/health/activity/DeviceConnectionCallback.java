/*
 * Dialog confirm action for IndexActivity. When the BLE service reports a connection, it sets up
 * the data-available filter; otherwise it ends the whole process with System.exit.
 */
package com.fenmelor.health.activity;

import com.fenmelor.component.dialog.ConfirmCallback;

class DeviceConnectionCallback
    implements ConfirmCallback
{

    final IndexActivity activity;

    DeviceConnectionCallback(IndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        // bluetoothLeService must be non-null when the dialog is confirmed.
        if(activity.bluetoothLeService.isConnected())
        {
            activity.createDataAvailableFilter();
            return;
        } else
        {
            System.exit(0);
            return;
        }
    }
}

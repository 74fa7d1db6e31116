/*
 * Click handler for the connect control on IndexActivity. When the BLE service reports a
 * connection, it shows a dialog whose extra button disconnects through DisconnectConfirmCallback.
 * Otherwise it opens NewDeviceScanActivity for a result.
 */
package com.fenmelor.health.activity;

import android.content.Intent;
import android.view.View;

import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.component.dialog.ConfirmDialogs;

class IndexConnectClickListener implements View.OnClickListener {
    final IndexActivity activity;

    IndexConnectClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (activity.bluetoothLeService.isConnected()) {
            ConfirmDialogs
                    .create(activity, "设备连接提示", "已成功连接您的手环，无须重复连接", "好的", null,
                            new String[] {"断开连接"}, new ConfirmCallback[] {new DisconnectConfirmCallback(this)
                            }).show();
        } else {
            Intent intent = new Intent(activity, NewDeviceScanActivity.class);
            // REORDER_TO_FRONT brings an already running scan activity forward instead of stacking
            // another instance. Request code 0 identifies the result.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivityForResult(intent, 0);
        }
    }
}

/*
 * Broadcast receiver for DeviceBindingActivity that reacts to two GATT broadcasts. When services
 * are discovered, it closes the binding dialog, saves the bound address as auto_link_address, and
 * returns result code 1 with isConnected=true before finishing. On a disconnect it only closes the
 * dialog and leaves the activity open so binding can continue.
 */
package com.fenmelor.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmelor.health.common.PrefsHelper;

class BindingGattReceiver extends BroadcastReceiver {
    final DeviceBindingActivity activity;

    BindingGattReceiver(DeviceBindingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ("com.fenmelor.health.broadcast.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
            // 关闭提示框
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            // 保存设备信息至本地
            if (activity.bindingDeviceAddress != null && !"".equals(activity.bindingDeviceAddress)) {
                PrefsHelper.putString("auto_link_address", activity.bindingDeviceAddress);
            }
            // 返回结果
            Intent result = new Intent();
            result.putExtra("isConnected", true);
            activity.setResult(1, result);
            activity.finish();
        } else if ("com.fenmelor.health.broadcast.ACTION_GATT_DISCONNECTED".equals(action)) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}

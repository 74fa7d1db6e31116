/*
 * Posted by DeviceConnectCallback to the activity handler once services are found. It closes any
 * showing connection dialog, then returns result code 1 with isConnected=true and finishes
 * DeviceScanActivity.
 */
package com.fenmelor.health.activity;

import android.content.Intent;

class ConnectedResultTask implements Runnable {
    final DeviceConnectCallback callback;

    ConnectedResultTask(DeviceConnectCallback callback) {
        this.callback = callback;
    }

    public void run() {
        // 如果连接进度正在显示，则关闭
        if (callback.activity.progressDialog != null && callback.activity.progressDialog.isShowing()) {
            callback.activity.progressDialog.dismiss();
        }
        // 处理返回结果
        Intent result = new Intent();
        result.putExtra("isConnected", true);
        callback.activity.setResult(1, result);
        callback.activity.finish();
    }
}

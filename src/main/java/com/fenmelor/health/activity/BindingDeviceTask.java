/*
 * Runs on the UI thread for each LE scan hit during binding. It acts only on a device whose name
 * equals the stored product_name and whose address equals the stored auto_link_address. On a match
 * it records the device on DeviceBindingActivity, stops the scan, asks the index activity's BLE
 * service to connect, and shows a progress dialog. BindingGattReceiver later closes that dialog
 * when services are discovered or the link drops.
 */
package com.fenmelor.health.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.Window;

import com.fenmelor.R;
import com.fenmelor.health.common.PrefsHelper;

class BindingDeviceTask implements Runnable {
    final BindingLeScanCallback callback;
    private final BluetoothDevice device;

    BindingDeviceTask(BindingLeScanCallback callback, BluetoothDevice device) {
        this.callback = callback;
        this.device = device;
    }

    public void run() {
        String productName = PrefsHelper.getString("product_name", "");
        // Nothing happens when product_name or auto_link_address is empty, so a band with no saved
        // address is never bound here.
        if (!TextUtils.isEmpty(productName)) {
            if (productName.equals(device.getName())) {
                String linkAddress = PrefsHelper.getString("auto_link_address", "");
                if (!"".equals(linkAddress)) {
                    if (device.getAddress().equals(linkAddress)) {
                        callback.activity.bindingDeviceName = device.getName();
                        callback.activity.bindingDeviceAddress = device.getAddress();
                        // 停止搜索
                        if (callback.activity.scanning) {
                            callback.activity.bluetoothAdapter.stopLeScan(callback.activity.mLeScanCallback);
                            callback.activity.scanning = false;
                        }
                        // If connect throws, no dialog is shown. Any exception from this block is
                        // printed and dropped, so the recorded name and address stay set.
                        try {
                            // 尝试连接设备
                            callback.activity.app.indexActivity.bluetoothLeService
                                    .connect(callback.activity.bindingDeviceAddress);

                            // 弹出提示框
                            callback.activity.progressDialog = new ProgressDialog(callback.activity, R.style.dialog);
                            callback.activity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // 设置点击屏幕Dialog不消失
                            callback.activity.progressDialog.setCanceledOnTouchOutside(false);
                            callback.activity.progressDialog.setMessage("绑定手环中...");
                            // Back can still cancel the dialog, while taps outside it cannot.
                            callback.activity.progressDialog.setCancelable(true);
                            callback.activity.progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}

/*
 * Handles one scan hit on the UI thread. It adds the device to the scan list. If the device's
 * address matches the stored auto-link address, it stops scanning, asks the shared BLE service to
 * connect, closes any notice dialog and shows a connecting progress dialog.
 */
package com.fenmelor.health.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.view.Window;

import com.fenmelor.R;
import com.fenmelor.health.common.PrefsHelper;

class DeviceFoundRunnable implements Runnable {

	final DeviceScanCallback scanCallback;

	private final BluetoothDevice device;

	DeviceFoundRunnable(final DeviceScanCallback scanCallback,
			final BluetoothDevice device) {
		this.scanCallback = scanCallback;
		this.device = device;
	}

	@Override
	public void run() {
		// addDevice skips devices already in the list, so repeated advertisements from the same
		// band only refresh the list.
		scanCallback.activity.deviceAdapter.addDevice(device);
		scanCallback.activity.deviceAdapter.notifyDataSetChanged();
		String address = PrefsHelper.getString(
				"auto_link_address", "");
		// Auto-connect when the previously linked band shows up
		if (!"".equals(address) && device.getAddress().equals(address)) {
			scanCallback.activity.deviceName = device.getName();
			scanCallback.activity.deviceAddress = device.getAddress();
			// Scanning is stopped before connecting, so no further scan hits queue more runnables.
			// The flag is cleared so other code sees that the scan has ended.
			if (scanCallback.activity.scanning) {
				scanCallback.activity.bluetoothAdapter
						.stopLeScan(scanCallback.activity.leScanCallback);
				scanCallback.activity.scanning = false;
			}

			try {
				scanCallback.activity.app.indexActivity.bluetoothLeService
						.connect(scanCallback.activity.deviceAddress);
				// Any notice still showing, such as the scan-timeout prompt, is closed before the
				// progress dialog appears.
				if (scanCallback.activity.noticeDialog != null
						&& scanCallback.activity.noticeDialog.isShowing())
					scanCallback.activity.noticeDialog.dismiss();
				scanCallback.activity.progressDialog = new ProgressDialog(
						scanCallback.activity, R.style.dialog);
				scanCallback.activity.progressDialog
						.requestWindowFeature(Window.FEATURE_NO_TITLE);
				scanCallback.activity.progressDialog
						.setCanceledOnTouchOutside(false);
				scanCallback.activity.progressDialog.setMessage("连接手环中...");
				scanCallback.activity.progressDialog.setCancelable(true);
				scanCallback.activity.progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

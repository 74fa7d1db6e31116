/*
 * Ends a BLE scan: it clears the scanning flag, stops the scan and refreshes the options menu. If
 * the list shows no rows, it offers a dialog to view help or keep searching.
 */
package com.fenmelor.health.activity;

import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.component.dialog.ConfirmDialogs;

class ScanTimeoutRunnable implements Runnable {

	final NewDeviceScanActivity activity;

	ScanTimeoutRunnable(final NewDeviceScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scanning = false;
		activity.bluetoothAdapter.stopLeScan(activity.leScanCallback);
		activity.invalidateOptionsMenu();

		// This counts the child views currently shown in the list, not the adapter's items.
		if (activity.getListView().getChildCount() == 0) {
			activity.noticeDialog = ConfirmDialogs.create(activity,
					"设备连接提示", "暂未搜索到手环，请将手环靠近手机？", "查看帮助",
					new ScanHelpCallback(this), new String[] {"继续搜索"},
					new ConfirmCallback[] { new ContinueScanCallback(this) });
			activity.noticeDialog.show();
		}
	}
}

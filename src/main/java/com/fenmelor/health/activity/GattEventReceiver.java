/*
 * Reacts to GATT broadcasts on the scan screen. When services are discovered, it closes the
 * progress dialog, saves the address for auto-linking, returns result code 1 with isConnected set
 * to true, and finishes. On disconnect, it shows a failure dialog that offers help or a retry.
 */
package com.fenmelor.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.component.dialog.ConfirmDialogs;
import com.fenmelor.health.common.PrefsHelper;

class GattEventReceiver extends BroadcastReceiver {

	final NewDeviceScanActivity scanActivity;

	GattEventReceiver(final NewDeviceScanActivity scanActivity) {
		this.scanActivity = scanActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.fenmelor.health.broadcast.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
			if (scanActivity.progressDialog != null && scanActivity.progressDialog.isShowing())
				scanActivity.progressDialog.dismiss();
			// Saving the address here lets DeviceFoundRunnable connect to this band automatically
			// on a later scan.
			if (scanActivity.deviceAddress != null && !"".equals(scanActivity.deviceAddress))
				PrefsHelper.putString("auto_link_address",
						scanActivity.deviceAddress);
			Intent in = new Intent();
			in.putExtra("isConnected", true);
			scanActivity.setResult(1, in);

			scanActivity.finish();
		} else if ("com.fenmelor.health.broadcast.ACTION_GATT_DISCONNECTED".equals(action)) {
			if (scanActivity.progressDialog != null && scanActivity.progressDialog.isShowing())
				scanActivity.progressDialog.dismiss();
			// The dialog is stored on the activity so that DeviceFoundRunnable can dismiss it when
			// the band is connected automatically.
			scanActivity.noticeDialog = ConfirmDialogs.create(scanActivity, "设备连接提示",
					"手环连接失败", "查看帮助", new ConnectHelpCallback(this),
					new String[] {"重新尝试"},
					new ConfirmCallback[] { new ConnectProgressCallback(this) });
			scanActivity.noticeDialog.show();
		}
	}
}

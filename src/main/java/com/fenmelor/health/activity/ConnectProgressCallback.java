/*
 * Retry action for the connection-failure dialog: it reconnects the shared BLE service to the scan
 * screen's saved address and shows a progress dialog with no title.
 */
package com.fenmelor.health.activity;

import android.app.ProgressDialog;
import android.view.Window;

import com.fenmelor.R;
import com.fenmelor.component.dialog.ConfirmCallback;

class ConnectProgressCallback implements ConfirmCallback {
	
	final GattEventReceiver receiver;

	ConnectProgressCallback(final GattEventReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onConfirm() {
		try {
			receiver.scanActivity.app.indexActivity.bluetoothLeService.connect(receiver.scanActivity.deviceAddress);
			// The dialog is stored on the activity so that GattEventReceiver can find it and
			// dismiss it. The back key may cancel it, but taps outside it may not.
			receiver.scanActivity.progressDialog = new ProgressDialog(receiver.scanActivity, R.style.dialog);
			receiver.scanActivity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			receiver.scanActivity.progressDialog.setCanceledOnTouchOutside(false);
			receiver.scanActivity.progressDialog.setMessage("连接手环中...");
			receiver.scanActivity.progressDialog.setCancelable(true);
			receiver.scanActivity.progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Asks for confirmation before wiping the band's data, but only while the app-wide BLE service
 * exists and is connected. ClearDataConfirmCallback does the clearing when the confirm button is
 * pressed.
 */
package com.fenmelor.health.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.component.dialog.ConfirmDialogs;
import com.fenmelor.health.global.DidoApp;

class ClearDataClickListener implements View.OnClickListener {

	final OtherSetActivity activity;

	ClearDataClickListener(final OtherSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		DidoApp didoApp = (DidoApp) activity.getApplicationContext();
		// If there is no service, the tap does nothing, not even a toast.
		if (didoApp.indexActivity.bluetoothLeService != null) {
			if (didoApp.indexActivity.bluetoothLeService.isConnected()) {
				Dialog dialog = ConfirmDialogs.create(activity,
						"清除数据提示", "确定清除手环上的数据，清除后将无法恢复？", "不了",
						null, new String[] { "是的" },
						new ConfirmCallback[] { new ClearDataConfirmCallback(this) });
				// The back key can't dismiss the dialog, so the user must choose one of its
				// buttons.
				dialog.setCancelable(false);
				dialog.show();
			} else {
				Toast.makeText(activity, activity.getString(R.string.notice_connect_device),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}

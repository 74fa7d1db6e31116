/*
 * Runs when the user confirms clearing: it checks the BLE connection again, tells the band to
 * clear its data, then empties the local walk and sleep tables through the settings activity's
 * database connection and shows a success toast.
 */
package com.fenmelor.health.activity;

import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.db.domain.SleepData;
import com.fenmelor.health.db.domain.WalkData;
import com.fenmelor.health.global.DidoApp;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

class ClearDataConfirmCallback implements ConfirmCallback {

	final ClearDataClickListener clickListener;

	ClearDataConfirmCallback(final ClearDataClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onConfirm() {
		DidoApp didoApp = (DidoApp) clickListener.activity
				.getApplicationContext();
		// The connection is checked again because time has passed since the dialog opened and the
		// link may have changed.
		if (didoApp.indexActivity.bluetoothLeService != null) {
			if (didoApp.indexActivity.bluetoothLeService.isConnected()) {
				try {
					new BandCommandSender(
							((DidoApp) clickListener.activity
									.getApplicationContext()).indexActivity.bluetoothLeService)
							.sendClearData();
					// The tables are cleared only after the band command is sent. If clearing
					// WalkData throws SQLException, SleepData is left as it was and no success
					// toast appears.
					TableUtils
					.clearTable(
							clickListener.activity
									.getConnectionSource(),
							WalkData.class);
					TableUtils.clearTable(
							clickListener.activity
									.getConnectionSource(),
							SleepData.class);
					Toast.makeText(clickListener.activity, "数据清除成功！", Toast.LENGTH_SHORT)
					.show();
				} catch (SQLException e){

				}
			} else {
				Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.notice_connect_device),
						Toast.LENGTH_SHORT).show();	
			}
		}
	}
}

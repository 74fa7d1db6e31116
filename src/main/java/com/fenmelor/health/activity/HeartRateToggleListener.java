/*
 * Handles the all-day heart-rate switch on the other-settings screen. While the shared BLE service
 * is connected, it saves the new state, shows an on or off toast and sends the setting to the
 * band; otherwise it only shows the connect-device notice.
 */
package com.fenmelor.health.activity;

import android.view.View;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;
import com.zcw.togglebutton.ToggleButton;

class HeartRateToggleListener implements ToggleButton.OnToggleChanged {

	final OtherSetActivity activity;

	HeartRateToggleListener(final OtherSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(View view, boolean on) {
		DidoApp didoApp = (DidoApp) activity.getApplicationContext();
		if (didoApp.indexActivity.bluetoothLeService.isConnected()) {
			// The preference is written only while connected, so it matches what is then sent to
			// the band.
			PrefsHelper.putBoolean("all_day_heart", on);
			if (on) {
				Toast.makeText(activity, "开启全天候心率监测", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(activity, "关闭全天候心率监测", Toast.LENGTH_SHORT)
						.show();
			}
			new BandCommandSender(DidoApp.getInstance().indexActivity.bluetoothLeService)
					.setAllDayHeartRate(on);
		} else {
			Toast.makeText(activity, activity.getString(R.string.notice_connect_device),
					Toast.LENGTH_SHORT).show();
		}
	}
}

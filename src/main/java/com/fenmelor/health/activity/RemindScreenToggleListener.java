/*
 * Handles the remind_screen switch on the other-settings screen. While the shared BLE service is
 * connected, it saves the new state, shows an on or off toast and sends it to the band through
 * setFeatureEnabled; otherwise it only shows the connect-device notice.
 */
package com.fenmelor.health.activity;

import android.view.View;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;
import com.zcw.togglebutton.ToggleButton;

class RemindScreenToggleListener implements ToggleButton.OnToggleChanged {

	final OtherSetActivity activity;

	RemindScreenToggleListener(final OtherSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(View view, boolean on) {
		DidoApp didoApp = (DidoApp) activity.getApplicationContext();
		if (didoApp.indexActivity.bluetoothLeService.isConnected()) {
			PrefsHelper.putBoolean("remind_screen", on);
			if (on) {
				Toast.makeText(activity, "开启翻腕亮屏", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(activity, "关闭翻腕亮屏", Toast.LENGTH_SHORT)
						.show();
			}
			// The command is sent only on the connected path, after the preference is saved, so
			// remind_screen holds the value last sent to the band.
			new BandCommandSender(DidoApp.getInstance().indexActivity.bluetoothLeService)
					.setFeatureEnabled(on);
		} else {
			Toast.makeText(activity, activity.getString(R.string.notice_connect_device),
					Toast.LENGTH_SHORT).show();
		}
	}
}

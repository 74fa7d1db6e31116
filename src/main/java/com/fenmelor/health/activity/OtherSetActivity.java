/*
 * Shows the band and app settings screen, filling every row from stored preferences and writing
 * changes back. Toggles and click listeners are attached in initViews. Values picked in a picker
 * come back through onValueSelected, which dispatches on the row's view id. A theme change is
 * confirmed in a dialog. A new auto-close delay is saved and sent to the band only while the
 * Bluetooth service reports a connection.
 */
package com.fenmelor.health.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.component.dialog.ConfirmDialogs;
import com.fenmelor.component.picker.ValueSelectDialog;
import com.fenmelor.component.picker.ValueSelectListener;
import com.fenmelor.health.activity.base.BaseActivity;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;
import com.zcw.togglebutton.ToggleButton;

public class OtherSetActivity extends BaseActivity implements ValueSelectListener{

	private TextView versionText, aboutText, colorText, batteryText, delayedCloseText, clearDataView;
	/**提醒开关*/
	private ToggleButton remindScreenToggle;
	/**全天心率开关*/
	private ToggleButton heartSwitchToggle;
	
	ValueSelectDialog pickerPopup = null;
	/**
	 * Delays in seconds. The preference stores an index into this array, not seconds, so the
	 * default index 1 shows "10s".
	 */
	String[] delayValues = { "5", "10", "20", "30", "40", "50" };
	/**
	 * Returns the first matching index, or 0 when the value is absent, which maps an unknown delay
	 * to "5".
	 */
	private int indexOf(String[] strs, String data){
		for (int i = 0; i < strs.length; i++) {
			if(data.equals(strs[i])){
				return i;
			}
		}
		return 0;
	}
	private void initViews() {
		colorText = (TextView) findViewById(R.id.show_them_color);
		batteryText = (TextView) findViewById(R.id.show_battery);
		delayedCloseText = (TextView) findViewById(R.id.show_delayed_close);
		clearDataView = (TextView) findViewById(R.id.clear_data);
		versionText = (TextView) findViewById(R.id.show_device_version);
		aboutText = (TextView) findViewById(R.id.show_about_me);
		remindScreenToggle = (ToggleButton)findViewById(R.id.remind_set_screen);
		heartSwitchToggle = (ToggleButton)findViewById(R.id.all_day_heart_switch);
		
		// Both switches start from their stored flags, which default to off, and report changes to
		// their own listeners.
		boolean remindScreenValue = PrefsHelper.getBoolean("remind_screen", false);
		remindScreenToggle.setChecked(remindScreenValue);
		remindScreenToggle.setOnToggleChanged(new RemindScreenToggleListener(this));
		
		boolean dayHeartValue = PrefsHelper.getBoolean("all_day_heart", false);
		heartSwitchToggle.setChecked(dayHeartValue);
		heartSwitchToggle.setOnToggleChanged(new HeartRateToggleListener(this));

		// A stored theme index beyond the name array falls back to the first theme name.
		int theme = PrefsHelper.getInt("thme_color", 0);
		if (theme < DidoApp.THEM_COLOR_STR.length) {
			colorText.setText(DidoApp.THEM_COLOR_STR[theme]);
		} else {
			colorText.setText(DidoApp.THEM_COLOR_STR[0]);
		}
		colorText.setOnClickListener(new ThemeColorClickListener(this, theme));
		
		// Battery level is stored as a whole percentage, so 80 shows as "80%".
		int battery = PrefsHelper.getInt("device_vbat", 0);
		batteryText.setText(battery+"%");
		int delay = PrefsHelper.getInt("delayed_close", 1);
		delayedCloseText.setText(delayValues[delay]+"s");
		delayedCloseText.setOnClickListener(new DelayClickListener(this, delay));

		clearDataView.setOnClickListener(new ClearDataClickListener(this));
		String value = PrefsHelper.getString("device_soft_version", "");
		versionText.setText(value);
		// If the package lookup fails, the about row stays without a version text.
		try {
			String pkName = this.getPackageName();
			String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
			aboutText.setText("v" + versionName);
		} catch (Exception e) {}
		aboutText.setOnClickListener(new NoOpClickListener(this));
	}
	
	
	
	

	@Override
	public void onValueSelected(int id, String value) {
		// The id is the view id of the row whose picker produced the value.
		switch (id) {
		case R.id.show_them_color:
			// The chosen theme is handed to the callback of the "好的" button; the "稍后再说" button has
			// no callback.
			ConfirmDialogs.create(
					this,
					"主题切换提示",
					"重新进入App查看更换主题？",
					"稍后再说",
					null,
					new String[] {"好的" },
					new ConfirmCallback[] {new ThemeColorSelectCallback(this, value)}
				).show();
			break;
		case R.id.show_delayed_close:
			// Nothing happens when the service is null; when it exists but is not connected, only
			// a toast is shown.
			if(((DidoApp) getApplicationContext()).indexActivity.bluetoothLeService!=null){
				if(((DidoApp) getApplicationContext()).indexActivity.bluetoothLeService.isConnected()){
					PrefsHelper.putInt("delayed_close", indexOf(delayValues, value));
					delayedCloseText.setText(value+"s");
					// The seconds text is parsed and cast to a byte, so "30" is sent as 30.
					new BandCommandSender(((DidoApp) getApplicationContext()).indexActivity.bluetoothLeService).sendCommand11((byte)Integer.parseInt(value));
				}else{
					Toast.makeText(this, getString(R.string.notice_connect_device),Toast.LENGTH_SHORT).show();
				}
			}
			break;

		default:
			break;
		}
		// The picker is dismissed after every id, including ids with no case.
		pickerPopup.dismiss();
	}

	@Override
	protected boolean showsLeftButton() {
		return true;
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.title_other_set);
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_set);
		initViews();
	}


}

/*
 * Reminder settings screen for the band. onCreate inflates the layout, binds the five toggles and
 * three summary texts, and loadSettings restores their state from PrefsHelper. loadSettings also
 * attaches one shared toggle listener and a click listener to each summary. Through the two remind
 * interfaces, onRemindTurnedOff clears a reminder's flag and unchecks its toggle. onRemindTimeSet
 * saves the chosen interval and time window, sends them to the band through BandCommandSender and
 * updates the summary text. Nothing is saved or sent unless IndexActivity's BLE service exists and
 * reports a connection.
 */
package com.fenmelor.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.component.remind.RemindSetPopupWindow;
import com.fenmelor.component.remind.RemindTimeListener;
import com.fenmelor.component.remind.RemindTurnOffListener;
import com.fenmelor.health.activity.base.BaseActivity;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;
import com.zcw.togglebutton.ToggleButton;

/**
 * 提醒设置页面
 */
public class RemindSetAcvitiy extends BaseActivity implements RemindTurnOffListener, RemindTimeListener {

    private ToggleButton callToggle;
    private ToggleButton msgToggle;
    private ToggleButton sitToggle;
    private ToggleButton medicineToggle;
    private ToggleButton clockToggle;
    /**
     * Set in the constructor with this activity and attached by loadSettings to all five toggles,
     * so one listener handles every toggle change.
     */
    private ToggleButton.OnToggleChanged toggleListener = null;

    // 时间选择框
    RemindSetPopupWindow timeOptions = null;

    /**
     * Summary lines under the sit, medicine and clock toggles. Each is visible only while its
     * reminder is on and gets its own click listener in loadSettings.
     */
    TextView sitText;
    TextView medicineText;
    TextView clockText;

    public RemindSetAcvitiy() {
        toggleListener = new RemindSetToggleListener(this);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        callToggle = (ToggleButton) findViewById(R.id.remind_set_call);
        msgToggle = (ToggleButton) findViewById(R.id.remind_set_msg);
        sitToggle = (ToggleButton) findViewById(R.id.remind_set_sit);
        medicineToggle = (ToggleButton) findViewById(R.id.remind_set_medicine);
        clockToggle = (ToggleButton) findViewById(R.id.remind_set_clock);

        sitText = (TextView) findViewById(R.id.show_sit);
        medicineText = (TextView) findViewById(R.id.show_medicine);
        clockText = (TextView) findViewById(R.id.show_clock);
    }

    /**
     * 读取提醒设置
     */
    private void loadSettings() {
        // When nothing is stored, call and message reminders default to on and the other three to
        // off.
        boolean remindCall = PrefsHelper.getBoolean("remind_call", true);
        boolean remindMsg = PrefsHelper.getBoolean("remind_msg", true);
        boolean remindSit = PrefsHelper.getBoolean("remind_sit", false);
        boolean remindMedicine = PrefsHelper.getBoolean("remind_medicine", false);
        boolean remindClock = PrefsHelper.getBoolean("remind_clock", false);
        PrefsHelper.getBoolean("remind_screen", false);

        callToggle.setChecked(remindCall);
        msgToggle.setChecked(remindMsg);
        sitToggle.setChecked(remindSit);
        medicineToggle.setChecked(remindMedicine);
        clockToggle.setChecked(remindClock);

        if (remindSit) {
            // The stored value is an index into sitIntervals, not a duration. Index 0 is labelled
            // in minutes and every other index in hours.
            int remindSitSpaceTime = PrefsHelper.getInt("remind_sit_space_time", 0);
            sitText.setVisibility(View.VISIBLE);
            if (remindSitSpaceTime == 0) {
                sitText.setText(RemindSetPopupWindow.sitIntervals[remindSitSpaceTime] + "分钟提醒一次");
            } else {
                sitText.setText(RemindSetPopupWindow.sitIntervals[remindSitSpaceTime] + "小时提醒一次");
            }
        } else {
            sitText.setVisibility(View.INVISIBLE);
        }
        sitText.setOnClickListener(new SitRemindClickListener(this));

        if (remindMedicine) {
            int remindMedicineSpaceTime = PrefsHelper.getInt("remind_medicine_space_time", 0);
            medicineText.setVisibility(View.VISIBLE);
            // Every medicine interval index is labelled in hours.
            medicineText.setText(RemindSetPopupWindow.medicineIntervals[remindMedicineSpaceTime] + "小时提醒一次");
        } else {
            medicineText.setVisibility(View.INVISIBLE);
        }
        medicineText.setOnClickListener(new MedicineRemindClickListener(this));

        if (remindClock) {
            // Hour and minute default to 0 when not stored.
            int remindClockHour = PrefsHelper.getInt("remind_clock_hour", 0);
            int remindClockMinute = PrefsHelper.getInt("remind_clock_minute", 0);
            clockText.setVisibility(View.VISIBLE);
            clockText.setText("每天" + remindClockHour + ":" + remindClockMinute + "闹钟");
        } else {
            clockText.setVisibility(View.INVISIBLE);
        }
        clockText.setOnClickListener(new ClockRemindClickListener(this));

        // Listeners are attached only after all toggles are set from prefs, so the restore is done
        // before any toggle listener is registered.
        callToggle.setOnToggleChanged(toggleListener);
        msgToggle.setOnToggleChanged(toggleListener);
        sitToggle.setOnToggleChanged(toggleListener);
        medicineToggle.setOnToggleChanged(toggleListener);
        clockToggle.setOnToggleChanged(toggleListener);
    }

    @Override
    public void onRemindTurnedOff(int viewId) {
        // Writes the flag as off and unchecks the toggle but sends nothing to the band. Ids other
        // than these three are ignored.
        switch (viewId) {
            case R.id.remind_set_sit:
                PrefsHelper.putBoolean("remind_sit", false);
                sitToggle.setChecked(false);
                break;
            case R.id.remind_set_medicine:
                PrefsHelper.putBoolean("remind_medicine", false);
                medicineToggle.setChecked(false);
                break;
            case R.id.remind_set_clock:
                PrefsHelper.putBoolean("remind_clock", false);
                clockToggle.setChecked(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRemindTimeSet(int viewId, int opIndex, int startHour, int startMinute, int endHour, int endMinute) {
        BandCommandSender commandSender = null;
        // If bluetoothLeService is null here, commandSender stays null and the branches below
        // treat the band as not connected.
        if (((DidoApp) getApplicationContext()).indexActivity.bluetoothLeService != null)
            commandSender = new BandCommandSender(((DidoApp) getApplicationContext()).indexActivity.bluetoothLeService);

        // Each case first requires a sender and a connected service. Otherwise it shows the
        // connect-device toast and returns before saving anything, so the success toast is
        // skipped.
        switch (viewId) {
            case R.id.remind_set_sit:
                if (commandSender != null && ((DidoApp) getApplicationContext()).indexActivity.bluetoothLeService.isConnected()) {
                    // The index is stored, not the interval value, matching how loadSettings reads
                    // it back.
                    PrefsHelper.putInt("remind_sit_space_time", opIndex);

                    // 高字节为小时，低字节为分钟
                    int startTime = startHour * 256 + startMinute;
                    // Example: start 8:30 and end 22:00 give startTime 2078 (8*256+30) and endTime
                    // 5632 (22*256).
                    int endTime = endHour * 256 + endMinute;

                    PrefsHelper.putInt("remind_sit_star_time", startTime);
                    PrefsHelper.putInt("remind_sit_end_time", endTime);

                    if (commandSender != null) {
                        // The band receives the interval value looked up by index, not the index
                        // itself.
                        commandSender.sendSitRemind(RemindSetPopupWindow.sitIntervals[opIndex], startTime, endTime);
                    }

                    sitText.setVisibility(View.VISIBLE);
                    // Uses the same minutes-for-index-0 labelling as loadSettings, so the text
                    // matches after a restart.
                    if (opIndex == 0) {
                        sitText.setText(RemindSetPopupWindow.sitIntervals[opIndex] + "分钟提醒一次");
                    } else {
                        sitText.setText(RemindSetPopupWindow.sitIntervals[opIndex] + "小时提醒一次");
                    }
                } else {
                    Toast.makeText(this, getString(R.string.notice_connect_device), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.remind_set_medicine:
                if (commandSender != null && ((DidoApp) getApplicationContext()).indexActivity.bluetoothLeService.isConnected()) {
                    // Medicine follows the same steps as sit: store the index and the packed
                    // times, send them, then show the hours label.
                    PrefsHelper.putInt("remind_medicine_space_time", opIndex);

                    int startTime = startHour * 256 + startMinute;
                    int endTime = endHour * 256 + endMinute;

                    PrefsHelper.putInt("remind_medicine_star_time", startTime);
                    PrefsHelper.putInt("remind_medicine_end_time", endTime);

                    if (commandSender != null) {
                        commandSender.sendMedicineRemind(RemindSetPopupWindow.medicineIntervals[opIndex], startTime, endTime);
                    }

                    medicineText.setVisibility(View.VISIBLE);
                    medicineText.setText(RemindSetPopupWindow.medicineIntervals[opIndex] + "小时提醒一次");
                } else {
                    Toast.makeText(this, getString(R.string.notice_connect_device), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.remind_set_clock:
                if (commandSender != null && ((DidoApp) getApplicationContext()).indexActivity.bluetoothLeService.isConnected()) {
                    // Only the clock time is written here; the remind_clock flag itself is not
                    // changed.
                    PrefsHelper.putInt("remind_clock_hour", startHour);
                    PrefsHelper.putInt("remind_clock_minute", startMinute);

                    if (commandSender != null) {
                        // The clock time is sent through setAlarm with the flag true;
                        // only the start hour and minute are used.
                        commandSender.setAlarm(true, startHour, startMinute);
                    }

                    clockText.setVisibility(View.VISIBLE);
                    clockText.setText("每天" + startHour + ":" + startMinute + "闹钟");
                } else {
                    Toast.makeText(this, getString(R.string.notice_connect_device), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                break;

        }

        // This toast is shown after settings were saved and sent, and also for unknown
        // view ids.
        Toast.makeText(this, "设置成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected boolean showsLeftButton() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_remind_set);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the layout must be set before bindViews looks up the views, and bindViews
        // must run before loadSettings, which uses the bound fields.
        setContentView(R.layout.activity_remind_set);
        bindViews();
        loadSettings();
    }
}

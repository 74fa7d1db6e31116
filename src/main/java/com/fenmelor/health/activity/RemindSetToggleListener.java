/*
 * Handles the toggles on the reminder settings screen, dispatching on the view id, and each case
 * first saves the new on/off state. For sit, medicine and clock, turning on opens the matching
 * RemindSetPopupWindow preset from preferences and shows the hint text. Turning off sends a zero
 * or disabled command to the band through BandCommandSender and hides the hint, but only while the
 * BLE service is connected. The message and call toggles only save their flag and show a toast.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.fenmelor.R;
import com.fenmelor.component.remind.RemindSetPopupWindow;
import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;

class RemindSetToggleListener implements com.zcw.togglebutton.ToggleButton.OnToggleChanged {
    final RemindSetAcvitiy activity;

    RemindSetToggleListener(RemindSetAcvitiy activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.zcw.togglebutton.ToggleButton.OnToggleChanged#onToggle(android.view.View, boolean)
     */
    @Override
    public void onToggle(View v, boolean on) {
        int spaceTime, startH, startM, endH, endM;
        int alarmH, alarmM;
        // The sender is built on every toggle, even in cases that send nothing. It reaches the
        // service through the app's indexActivity, which must already be set.
        BandCommandSender bandCommand = new BandCommandSender(
                ((DidoApp) activity.getApplicationContext()).indexActivity.bluetoothLeService);
        // Ids outside the five listed cases do nothing beyond building the sender.
        switch (v.getId()) {
            case R.id.remind_set_sit:
                // The flag is saved before the connection check. When the band is not connected,
                // preferences say off even though no disable command was sent.
                PrefsHelper.putBoolean("remind_sit", on);
                spaceTime = PrefsHelper.getInt("remind_sit_space_time", 0);
                startH = PrefsHelper.getInt("remind_sit_star_time", 0);
                endH = PrefsHelper.getInt("remind_sit_end_time", 0);
                // Turning on only opens the popup. No band command is sent from this listener for
                // the on state.
                if (on) {
                    activity.timeOptions = new RemindSetPopupWindow(activity, v.getId(), 1,
                            "久坐提醒设置", spaceTime, startH / 256, startH % 256, endH / 256, endH % 256);
                    activity.timeOptions.showAtLocation((View) activity.findViewById(R.id.remind_set_parent),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // 将提示内容变为可见
                    activity.sitText.setVisibility(View.VISIBLE);
                } else {
                    // 判断蓝牙是否是已连接
                    if (((DidoApp) activity.getApplicationContext()).indexActivity.bluetoothLeService.isConnected()) {
                        // 将提示内容变为不可见
                        activity.sitText.setVisibility(View.INVISIBLE);
                        // 关闭设置
                        bandCommand.sendSitRemind(0, 0, 0);
                        Toast.makeText(activity, "关闭久坐提醒设置", Toast.LENGTH_SHORT).show();
                    } else {
                        // Without a connection, nothing is sent and the hint text keeps its
                        // current visibility, while the saved flag already reads off.
                        Toast.makeText(activity, activity.getString(R.string.notice_connect_device), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            case R.id.remind_set_medicine:
                // Same pattern as sit, using popup type 2, the medicine preference keys, and
                // sendMedicineRemind(0, 0, 0) to turn it off.
                PrefsHelper.putBoolean("remind_medicine", on);
                spaceTime = PrefsHelper.getInt("remind_medicine_space_time", 0);
                startH = PrefsHelper.getInt("remind_medicine_star_time", 0);
                endH = PrefsHelper.getInt("remind_medicine_end_time", 0);
                if (on) {
                    activity.timeOptions = new RemindSetPopupWindow(activity, v.getId(), 2,
                            "吃药提醒设置", spaceTime, startH / 256, startH % 256, endH / 256, endH % 256);
                    activity.timeOptions.showAtLocation((View) activity.findViewById(R.id.remind_set_parent),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    activity.medicineText.setVisibility(View.VISIBLE);
                } else {
                    if (((DidoApp) activity.getApplicationContext()).indexActivity.bluetoothLeService.isConnected()) {
                        activity.medicineText.setVisibility(View.INVISIBLE);
                        // 关闭设置
                        bandCommand.sendMedicineRemind(0, 0, 0);
                        Toast.makeText(activity, "关闭吃药提醒设置", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.notice_connect_device), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            case R.id.remind_set_clock:
                // The clock keeps hour and minute in separate preferences, so they go to the type
                // 3 popup unchanged, with zero interval and end values. Turning off sends
                // setAlarm(false, 0, 0).
                PrefsHelper.putBoolean("remind_clock", on);
                alarmH = PrefsHelper.getInt("remind_clock_hour", 0);
                alarmM = PrefsHelper.getInt("remind_clock_minute", 0);
                if (on) {
                    activity.timeOptions = new RemindSetPopupWindow(activity, v.getId(), 3, "闹钟设置",
                            0, alarmH, alarmM, 0, 0);
                    activity.timeOptions.showAtLocation((View) activity.findViewById(R.id.remind_set_parent),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    activity.clockText.setVisibility(View.VISIBLE);
                } else {
                    if (((DidoApp) activity.getApplicationContext()).indexActivity.bluetoothLeService.isConnected()) {
                        activity.clockText.setVisibility(View.INVISIBLE);
                        // 关闭闹钟设置
                        bandCommand.setAlarm(false, 0, 0);
                        Toast.makeText(activity, "关闭闹钟设置", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.notice_connect_device), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            case R.id.remind_set_msg:
                // Message and call reminders send nothing to the band here. Only the preference
                // changes, whatever the connection state.
                PrefsHelper.putBoolean("remind_msg", on);
                if (on) {
                    Toast.makeText(activity, "开启短信提醒", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "关闭短信提醒", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.remind_set_call:
                PrefsHelper.putBoolean("remind_call", on);
                if (on) {
                    Toast.makeText(activity, "开启来电提醒", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "关闭来电提醒", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

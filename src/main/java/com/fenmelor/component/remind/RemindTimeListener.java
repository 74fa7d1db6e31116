package com.fenmelor.component.remind;

/**
 * Receives the interval index and the time range chosen in a RemindSetPopupWindow; for the alarm
 * only the start hour and minute are meaningful.
 */
public interface RemindTimeListener {
	void onRemindTimeSet(int viewId, int opIndex, int startHour, int startMinute, int endHour, int endMinute);
}

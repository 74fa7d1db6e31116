package com.fenmelor.component.remind;

/**
 * Told when the user switches a reminder off from its RemindSetPopupWindow.
 */
public interface RemindTurnOffListener {
	void onRemindTurnedOff(int viewId);
}

/*
 * Opens a picker for the daily step goal, anchored at the bottom centre of the person settings
 * screen, with the stored goal preselected.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.popup.PickerPopupWindow;
import com.fenmelor.health.common.PrefsHelper;

class StepGoalClickListener implements View.OnClickListener {

	final PersonSetActivity activity;

	StepGoalClickListener(final PersonSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// If no goal is stored this gives 5000. The value is turned into text such as "5000" so
		// that indexOf can find it among stepGoalOptions.
		int step = PrefsHelper.getInt(
				"person_plan_steps", 5000);
		activity.preparePicker();
		activity.pickerPopup = new PickerPopupWindow(
				activity,
				"每日步行目标",
				activity.stepGoalOptions,
				"步",
				activity.indexOf(activity.stepGoalOptions, step + ""),
				view.getId());
		activity.pickerPopup.showAtLocation(
				(View) activity.findViewById(R.id.person_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}

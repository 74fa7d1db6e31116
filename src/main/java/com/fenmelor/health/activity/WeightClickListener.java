/*
 * Opens a picker for body weight in kilograms, anchored at the bottom centre of the person
 * settings screen, with the stored weight preselected.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.popup.PickerPopupWindow;
import com.fenmelor.health.common.PrefsHelper;

class WeightClickListener implements View.OnClickListener {

	final PersonSetActivity activity;

	WeightClickListener(PersonSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// If no weight is stored this gives 60. The number is turned into the text "60" so that
		// indexOf can match it in weightOptions.
		int weight = PrefsHelper.getInt(
				"person_weight", 60);
		activity.preparePicker();
		activity.pickerPopup = new PickerPopupWindow(
				activity,
				"体重",
				activity.weightOptions,
				"公斤",
				activity.indexOf(activity.weightOptions, weight + ""),
				view.getId());
		activity.pickerPopup.showAtLocation(
				(View) activity.findViewById(R.id.person_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}

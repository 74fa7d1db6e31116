/*
 * Shows a picker popup for the user's age on the person settings screen, anchored at the bottom
 * centre, with the stored age preselected.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.popup.PickerPopupWindow;
import com.fenmelor.health.common.PrefsHelper;

class AgeClickListener implements View.OnClickListener {

	final PersonSetActivity activity;

	AgeClickListener(final PersonSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// If no age is stored this gives 20, and age + "" turns the number into text such as "20",
		// which indexOf then finds among the age options.
		int age = PrefsHelper.getInt(
				"person_age", 20);
		activity.preparePicker();
		activity.pickerPopup = new PickerPopupWindow(
				activity,
				"年龄",
				activity.ageOptions,
				"岁",
				activity.indexOf(activity.ageOptions, age + ""),
				view.getId());
		activity.pickerPopup.showAtLocation(
				(View) activity.findViewById(R.id.person_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}

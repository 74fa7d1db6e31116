/*
 * Opens a picker for gender, anchored at the bottom centre of the person settings screen.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.popup.PickerPopupWindow;

class GenderClickListener implements View.OnClickListener {

	final PersonSetActivity activity;

	GenderClickListener(final PersonSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.preparePicker();
		// Unlike the numeric pickers, the preselected entry comes from the text genderText
		// currently shows, not from stored preferences. That text is looked up in genderOptions to
		// get the starting position.
		activity.pickerPopup = new PickerPopupWindow(
				activity,
				"性别",
				activity.genderOptions,
				"",
				activity.indexOf(activity.genderOptions, activity.genderText.getText().toString()),
				view.getId());
		activity.pickerPopup.showAtLocation(
				(View) activity.findViewById(R.id.person_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}

/*
 * Opens a picker for height in centimetres, anchored at the bottom centre of the person settings
 * screen, with the stored height preselected.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.popup.PickerPopupWindow;
import com.fenmelor.health.common.PrefsHelper;

class HeightClickListener implements View.OnClickListener {

	final PersonSetActivity activity;

	HeightClickListener(final PersonSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// If no height is stored this gives 175. The number is turned into text such as "175",
		// because heightOptions is searched by text.
		int height = PrefsHelper.getInt(
				"person_heigh", 175);
		activity.preparePicker();
		activity.pickerPopup = new PickerPopupWindow(
				activity,
				"身高",
				activity.heightOptions,
				"厘米",
				activity.indexOf(activity.heightOptions, height + ""),
				view.getId());
		activity.pickerPopup.showAtLocation(
				(View) activity.findViewById(R.id.person_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}

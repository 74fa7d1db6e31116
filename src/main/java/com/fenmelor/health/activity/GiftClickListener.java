/*
 * Opens a picker for the gift message, anchored at the bottom centre of the person settings
 * screen, with the stored choice preselected.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.popup.PickerPopupWindow;
import com.fenmelor.health.common.PrefsHelper;

class GiftClickListener implements View.OnClickListener {

	final PersonSetActivity activity;

	GiftClickListener(final PersonSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The stored value is already a position in presentOptions, so it goes to the popup
		// directly without indexOf. If nothing is stored, 0 selects the first entry.
		int present = PrefsHelper.getInt(
				"person_present", 0);
		activity.preparePicker();
		activity.pickerPopup = new PickerPopupWindow(activity,
				"赠送语", activity.presentOptions, "", present,
				view.getId());
		activity.pickerPopup.showAtLocation(
				(View) activity.findViewById(R.id.person_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}

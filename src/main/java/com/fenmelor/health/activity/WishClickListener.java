/*
 * Opens a picker for the wish message, anchored at the bottom centre of the person settings
 * screen, with the stored choice preselected.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.popup.PickerPopupWindow;
import com.fenmelor.health.common.PrefsHelper;

class WishClickListener implements View.OnClickListener {

	final PersonSetActivity activity;

	WishClickListener(final PersonSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The stored value is a position in wishOptions and is passed straight to the popup. If
		// nothing is stored, index 0 selects the first entry.
		int wish = PrefsHelper
				.getInt("person_wish", 0);
		activity.preparePicker();
		activity.pickerPopup = new PickerPopupWindow(activity,
				"祝福语", activity.wishOptions, "", wish, view.getId());
		activity.pickerPopup.showAtLocation(
				(View) activity.findViewById(R.id.person_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}

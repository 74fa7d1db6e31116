/*
 * Opens a picker, anchored at the bottom centre of the other-settings screen, for a delay time in
 * seconds taken from the activity's delayValues.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.popup.PickerPopupWindow;

class DelayClickListener implements View.OnClickListener {

	final OtherSetActivity activity;

	/**
	 * The position in delayValues to preselect. It is fixed when the listener is built, so later
	 * picks show only if a new listener is created.
	 */
	private final int selectedIndex;

	DelayClickListener(final OtherSetActivity activity,
			final int selectedIndex) {
		this.activity = activity;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void onClick(View view) {
		activity.pickerPopup = new PickerPopupWindow(activity, "延迟时间",
				activity.delayValues, "s", selectedIndex, view.getId());
		activity.pickerPopup.showAtLocation(
				(View) activity.findViewById(R.id.other_set_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}

/*
 * Opens a picker of theme colours from DidoApp.THEM_COLOR_STR, anchored at the bottom centre of
 * the other-settings screen.
 */
package com.fenmelor.health.activity;

import android.view.Gravity;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.component.popup.PickerPopupWindow;
import com.fenmelor.health.global.DidoApp;

class ThemeColorClickListener implements View.OnClickListener {

	final OtherSetActivity activity;

	/**
	 * The position in THEM_COLOR_STR to show as selected. It is fixed when the listener is built,
	 * so a later choice shows only if a new listener is created.
	 */
	private final int selectedIndex;

	ThemeColorClickListener(final OtherSetActivity activity, final int selectedIndex) {
		this.activity = activity;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void onClick(View view) {
		activity.pickerPopup = new PickerPopupWindow(activity, "主题颜色", DidoApp.THEM_COLOR_STR,
				"", selectedIndex, view.getId());
		activity.pickerPopup.showAtLocation((View) activity.findViewById(R.id.other_set_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
				0);
	}
}

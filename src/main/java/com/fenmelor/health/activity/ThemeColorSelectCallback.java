/*
 * Applies a chosen theme colour: it stores the colour's position in THEM_COLOR_STR under
 * thme_color, then relaunches the app's launch activity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.fenmelor.health.activity;

import android.content.Intent;

import com.fenmelor.component.dialog.ConfirmCallback;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;

class ThemeColorSelectCallback implements ConfirmCallback {
	
	final OtherSetActivity activity;

	private final String colorName;

	ThemeColorSelectCallback(final OtherSetActivity activity, final String colorName) {
		this.activity = activity;
		this.colorName = colorName;
	}

	@Override
	public void onConfirm() {
		// Colours are matched by exact name. A name that is not in the array leaves the stored
		// colour unchanged, but the app still relaunches.
		for (int i = 0; i < DidoApp.THEM_COLOR_STR.length; i++) {
			if (colorName.equals(DidoApp.THEM_COLOR_STR[i])) {
				PrefsHelper.putInt("thme_color", i);
				break;
			}
		}

		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(
				activity.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}

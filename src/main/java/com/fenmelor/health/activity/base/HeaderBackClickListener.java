/*
 * Header left-button handler that finishes the owning BaseActivity with its closing slide
 * animation.
 */
package com.fenmelor.health.activity.base;

import android.view.View;

class HeaderBackClickListener implements View.OnClickListener {

	final BaseActivity activity;

	HeaderBackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithAnimation();
	}

}

/*
 * Click listener that does nothing on a tap; onClick does not touch the stored activity.
 */
package com.fenmelor.health.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	
	final OtherSetActivity activity;

	NoOpClickListener(final OtherSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}
}

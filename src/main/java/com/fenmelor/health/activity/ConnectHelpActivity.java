/*
 * Shows the static connection help layout under the connect-help title, with the base activity's
 * left button turned on.
 */
package com.fenmelor.health.activity;

import android.os.Bundle;

import com.fenmelor.R;
import com.fenmelor.health.activity.base.BaseActivity;

public class ConnectHelpActivity extends BaseActivity {
	@Override
	protected String getTitleText() {
		return getString(R.string.title_connect_help);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connect_help);
	}

	@Override
	protected boolean showsLeftButton() {
		return true;
	}
}

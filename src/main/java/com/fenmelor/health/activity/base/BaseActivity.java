/*
 * Base activity that gives screens the shared DataHelper database helper, slide transitions when
 * opening and leaving, analytics pause and resume reporting, and a one-time setup of a common
 * header bar. Subclasses override getTitleText, showsLeftButton, showsRightButton and
 * onHeaderReady, and set rightClickListener. The first run of onStart reads all of these.
 */
package com.fenmelor.health.activity.base;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.db.DataHelper;
import com.j256.ormlite.android.apptools.OrmLiteBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends OrmLiteBaseActivity<DataHelper> {

	/**
	 * Set by a subclass that shows the right button, before onStart.
	 */
	protected View.OnClickListener rightClickListener;
	/**
	 * Makes onStart wire the header once per activity instance, even though onStart runs again
	 * after each restart. It is set even when the layout has no header view.
	 */
	private boolean headerInitialized = false;

	/**
	 * Called by HeaderBackClickListener. It plays the reverse of the slide used by
	 * startActivityWithAnimation, the same pair that onBackPressed uses.
	 */
	public void finishWithAnimation() {
		finish();
		overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
	}

	protected String getTitleText() {
		return getString(R.string.app_name);
	}

	/**
	 * Runs last in header setup, after the title and buttons are configured, so a subclass can
	 * adjust the header further. The default does nothing.
	 */
	protected void onHeaderReady(View header) {

	}

	protected boolean showsLeftButton() {
		return false;
	}

	protected boolean showsRightButton() {
		return false;
	}

	public void startActivityWithAnimation(Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onStart() {
		if (!headerInitialized) {
			View header = findViewById(R.id.header);

			if (header != null) {
				// A layout that has a header view must also contain title_name, title_left and
				// title_right, or the calls below fail on a null view.
				TextView tv = (TextView) header.findViewById(R.id.title_name);
				tv.setText(getTitleText());

				RelativeLayout leftLayout = (RelativeLayout) findViewById(R.id.title_left);
				RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.title_right);
				if(showsLeftButton()) {
					// Only the click handler depends on showsLeftButton. The left layout's
					// visibility stays as the layout file defines it.
					leftLayout.setOnClickListener(new HeaderBackClickListener(this));
				}

				if(showsRightButton()) {
					rightLayout.setVisibility(View.VISIBLE);
					// rightClickListener must be assigned before this point. If it is null, the
					// button is shown but has no click action.
					rightLayout.setOnClickListener(rightClickListener);
				} else {
					// INVISIBLE rather than GONE keeps the right layout's space in the header.
					rightLayout.setVisibility(View.INVISIBLE);
				}
				onHeaderReady(header);
			}
			headerInitialized = true;
		}
		super.onStart();
	}

}

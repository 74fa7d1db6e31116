package com.fenmelor.health.overview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenmelor.health.db.domain.SleepData;

/**
 * Takes the sleep record from the broadcast and redraws the sleep views.
 */
class SleepDataReceiver extends BroadcastReceiver {
	final SleepFragment owner;
	SleepDataReceiver(SleepFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.fenmelor.health.broadcast.today_sleep_data".equals(intent
				.getAction())) {

			// Stored without a null check; if the extra is missing, the refresh that follows
			// throws.
			SleepFragment.sleepData = (SleepData) intent
					.getSerializableExtra("sleepData");



			Log.v("==",
					"====================sleepData");
			// This runs even before the views are bound, because the receiver is registered in
			// onAttach.
			owner.refreshSleepViews();
		}

	}
}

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

			// A broadcast without the extra is ignored, so the stored record is kept.
			SleepData received = (SleepData) intent
					.getSerializableExtra("sleepData");
			if (received == null) {
				return;
			}
			SleepFragment.sleepData = received;



			Log.v("==",
					"====================sleepData");
			// The receiver is registered in onAttach, so before the views are bound the record is
			// only kept.
			if (owner.getView() != null) {
				owner.refreshSleepViews();
			}
		}

	}
}

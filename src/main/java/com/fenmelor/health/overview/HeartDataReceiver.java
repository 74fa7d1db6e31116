/*
 * Receives today's heart reading by broadcast, stores it in HeartFragment's static todayHeartData
 * and pushes it into the fragment's circle and text before recomputing the history statistics.
 */
package com.fenmelor.health.overview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmelor.health.db.domain.HeartData;

class HeartDataReceiver extends BroadcastReceiver {
	final HeartFragment owner;
	HeartDataReceiver(HeartFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception during the update is caught and dropped, so a failure leaves the remaining
		// steps undone.
		try {
			String action = intent.getAction();
			System.out.println("today activity action = " + action);
			if ("com.fenmelor.health.broadcast.today_heart_data".equals(action)) {

				if (intent.getSerializableExtra("todayHeartData") != null) {
					if (owner.heartCircle != null) {
						HeartFragment.todayHeartData = (HeartData) intent
								.getSerializableExtra("todayHeartData");

						owner.heartCircle.setMaxProgress(100);
						// A reading of 255 shows "..." and leaves the circle's progress as it was.
						if (HeartFragment.todayHeartData.getHeart() == 255) {
							owner.nowHeartText.setText("...");
						} else {
							owner.nowHeartText.setText(HeartFragment.todayHeartData.getHeart() + "");
							owner.heartCircle.setProgress(HeartFragment.todayHeartData.getHeart());
						}
						owner.refreshHeartViews();
					}
				}
			}
		} catch (Exception e) {
		}
	}
}

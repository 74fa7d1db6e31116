/*
 * Registers a call-state listener when a broadcast arrives. It remembers the telephony manager
 * used, so a later broadcast that gets the same manager instance registers nothing more.
 */
package com.fenmelor.health.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallReceiver extends BroadcastReceiver {

	/**
	 * Manager the listener was last registered with; it is static, so it persists across receiver
	 * instances.
	 */
	private static TelephonyManager sListenedManager;

	@Override
	public void onReceive(Context context, Intent intent) {

		// A single listener is registered with the telephony manager; later broadcasts reuse it.
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager == sListenedManager) {
			return;
		}
		sListenedManager = telephonyManager;
		PhoneStateListener phoneStateListener = new CallStateListener(this,context);
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}
}

/*
 * Matches the incoming broadcast against the SMS action for the running API level: the Telephony
 * SMS_DELIVER constant from KitKat on, and the raw SMS_RECEIVED string before that.
 */
package com.fenmelor.health.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;

public class PrivilegedSmsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (intent.getAction().equals(Telephony.Sms.Intents.SMS_DELIVER_ACTION)) {
				
			}
		} else {
			if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
				
			}
		}
	}
}

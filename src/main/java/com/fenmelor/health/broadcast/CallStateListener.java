package com.fenmelor.health.broadcast;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.fenmelor.health.ble.BandCommandSender;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;

class CallStateListener extends PhoneStateListener {
	
	final CallReceiver  receiver;
	private final Context context;
	
	CallStateListener(CallReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		if(state == TelephonyManager.CALL_STATE_RINGING){
			// Call reminders are on unless the setting is turned off.
			boolean callRemind = PrefsHelper.getBoolean("remind_call", true);
			if(callRemind){
				DidoApp application = (DidoApp) context.getApplicationContext();
				// A new sender is built on every ring over the index activity's service; nothing
				// is sent while the index activity is not set.
				if(application.indexActivity != null){
					BandCommandSender bandCommandSender= new BandCommandSender(application.indexActivity.bluetoothLeService);
					bandCommandSender.sendCallerName(incomingNumber);
				}
			}
		}
	}
}

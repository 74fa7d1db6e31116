/*
 * Broadcast receiver that maps the three screen intents onto the matching ScreenCallback method of
 * its owning ScreenListener; any other action is ignored.
 */
package com.fenmelor.health.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播监听器
 * 
 */
class ScreenReceiver extends BroadcastReceiver {
	final ScreenListener screenListener;
	private String action = null;
	
	ScreenReceiver(ScreenListener screenListener){
		super();
		this.screenListener = screenListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		action = intent.getAction();
		if(Intent.ACTION_SCREEN_ON.equals(action)){
			// The callback is read from the listener at delivery time, so it must be assigned
			// before a screen broadcast arrives.
			screenListener.callback.onScreenOn();
		}else if(Intent.ACTION_SCREEN_OFF.equals(action)){
			screenListener.callback.onScreenOff();
		}else if(Intent.ACTION_USER_PRESENT.equals(action)){
			screenListener.callback.onUserPresent();
		}
	}
	
}

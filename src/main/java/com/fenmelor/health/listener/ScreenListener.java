/*
 * Holds the context, a package-visible callback that ScreenReceiver reads on each broadcast, and
 * the receiver built for this listener.
 */
package com.fenmelor.health.listener;

import android.content.Context;

/**
 * 安桌屏幕开屏，锁屏，解锁屏按键监听器
 * 
 */
public class ScreenListener {
	private Context context;
	
	ScreenCallback callback;
	private ScreenReceiver receiver;
	
	public ScreenListener(Context context){
		this.context = context;
		receiver = new ScreenReceiver(this);
	}
}

/*
 * Turns content changes into handler messages: each onChange sends one with the what given at
 * construction and an empty-string obj. Giving the handler to super makes onChange run on that
 * handler's thread.
 */
package com.fenmelor.health.observer;

import android.app.Activity;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;

public class ContentChangeObserver extends ContentObserver {

	private Handler handler;
	private Activity activity;
	private int messageWhat;
	

	public ContentChangeObserver(Activity activity, Handler handler,int messageWhat) {
		super(handler);
		this.activity = activity;
		this.handler = handler;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Message message = new Message();
		message.obj = "";
		message.what = messageWhat;
		handler.sendMessage(message);
	}

}

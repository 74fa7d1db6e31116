/*
 * Runs on the UI thread to replace the shared short toast in UiHelper, canceling any toast still
 * showing so messages do not stack.
 */
package com.fenmelor.health.common;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable {
	
	private final Activity activity;
	private final String message;
	
	ToastRunnable(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (UiHelper.toast != null) {
			UiHelper.toast.cancel();
			UiHelper.toast = null;
		}
		UiHelper.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		UiHelper.toast.show();
	}
}

/*
 * Shows the restart message as a long toast on its own thread. It prepares a Looper because Toast
 * needs one, then loops so the toast can be displayed.
 */
package com.fenmelor.health.common;

import android.os.Looper;
import android.widget.Toast;

class RestartToastThread extends Thread {
	
	final CrashHandler crashHandler;
	
	RestartToastThread(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}
	
	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(crashHandler.context, "程序出错了，正在为您重启应用中...", Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}

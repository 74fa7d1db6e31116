/*
 * Sends the stored sex flag to sendCommand45, as 0 when it is true or missing and as 1 when false.
 */
package com.fenmelor.health.ble;

import com.fenmelor.health.common.PrefsHelper;

class SexSyncRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	SexSyncRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.sendCommand45(PrefsHelper.getBoolean("person_sex", true) ? 0 : 1);
	}

}

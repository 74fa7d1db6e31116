/*
 * Sends the stored age to the band through sendCommand44 when run, falling back to 25 when no age
 * is saved.
 */
package com.fenmelor.health.ble;

import com.fenmelor.health.common.PrefsHelper;

class AgeSyncRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	AgeSyncRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.sendCommand44(PrefsHelper.getInt("person_age", 25));
	}

}

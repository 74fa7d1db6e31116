/*
 * Sends the stored weight to the band through sendCommand5 when run, with 60 as the default when
 * none is saved.
 */
package com.fenmelor.health.ble;

import com.fenmelor.health.common.PrefsHelper;

class WeightSyncRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	WeightSyncRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.sendCommand5(PrefsHelper.getInt("person_weight", 60));
	}

}

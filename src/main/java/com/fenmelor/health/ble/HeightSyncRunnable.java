/*
 * Sends the stored height, read under the key "person_heigh" with 175 as default, to the band
 * through sendCommand4.
 */
package com.fenmelor.health.ble;

import com.fenmelor.health.common.PrefsHelper;

class HeightSyncRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	HeightSyncRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.sendCommand4(PrefsHelper.getInt("person_heigh", 175));
	}

}

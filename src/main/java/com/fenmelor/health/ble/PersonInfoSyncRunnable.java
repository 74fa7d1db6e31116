/*
 * Pushes the whole stored profile to the band in one fixed order: date and time first, then sex,
 * age, height and weight from preferences, then sendCommand25, 21 and 23.
 */
package com.fenmelor.health.ble;

import com.fenmelor.health.common.PrefsHelper;

class PersonInfoSyncRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	PersonInfoSyncRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.syncDate();
    	bandCommandSender.syncTime();
    	// A stored true, which is also the default, is sent as 0; false is sent as 1.
    	bandCommandSender.sendCommand45(PrefsHelper.getBoolean("person_sex", true) ? 0 : 1);
    	bandCommandSender.sendCommand44(PrefsHelper.getInt("person_age", 25));
    	bandCommandSender.sendCommand4(PrefsHelper.getInt("person_heigh", 175));
    	bandCommandSender.sendCommand5(PrefsHelper.getInt("person_weight", 60));
    	bandCommandSender.sendCommand25();
    	bandCommandSender.sendCommand21();
    	bandCommandSender.sendCommand23();
	}

}

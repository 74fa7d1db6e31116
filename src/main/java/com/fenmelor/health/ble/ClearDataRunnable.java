/*
 * Calls sendCommand23 on the given sender each time it runs, with no argument and no preference
 * lookup.
 */
package com.fenmelor.health.ble;

class ClearDataRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	ClearDataRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.sendCommand23();
	}

}

package com.fenmelor.health.ble;

/**
 * Runnable that only sends command 23 on the sender it was given.
 */
class RecordsRequestRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	RecordsRequestRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.sendCommand23();
	}

}

package com.fenmelor.health.ble;

/**
 * Runnable that only syncs the time on the sender it was given.
 */
class TimeSyncRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	TimeSyncRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.syncTime();
	}

}

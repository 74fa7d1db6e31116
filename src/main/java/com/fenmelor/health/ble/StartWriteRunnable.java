/*
 * When run, calls only syncDate on the sender; it reads no preferences.
 */
package com.fenmelor.health.ble;

class StartWriteRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	StartWriteRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.syncDate();
	}

}

/*
 * When run, calls only syncTime on the sender; it reads no stored values.
 */
package com.fenmelor.health.ble;

class StartReadRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	StartReadRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.syncTime();
	}

}

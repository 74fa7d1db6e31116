/*
 * When run, calls only sendCommand25 on the sender, with no arguments.
 */
package com.fenmelor.health.ble;

class StopReadRunnable implements Runnable {
	
	final BandCommandSender bandCommandSender;
	
	StopReadRunnable(BandCommandSender bandCommandSender) {
		this.bandCommandSender = bandCommandSender;
	}

	@Override
	public void run() {
		bandCommandSender.sendCommand25();
	}

}

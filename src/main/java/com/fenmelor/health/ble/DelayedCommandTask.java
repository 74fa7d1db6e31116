/*
 * Runnable posted by startInitSequence that sends command 21 through its sender.
 */
package com.fenmelor.health.ble;

class DelayedCommandTask implements Runnable {
	final BandCommandSender owner;
	
	DelayedCommandTask(BandCommandSender bandCommandSender) {
		this.owner = bandCommandSender;
	}
	
	public void run()
	{
		this.owner.sendCommand21();
	}
}

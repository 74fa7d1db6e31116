/*
 * Action for the help button of the connection-failure dialog built in GattEventReceiver; it opens
 * ConnectHelpActivity from the scan screen.
 */
package com.fenmelor.health.activity;

import android.content.Intent;

import com.fenmelor.component.dialog.ConfirmCallback;

class ConnectHelpCallback implements ConfirmCallback {
	
	final GattEventReceiver receiver;

	ConnectHelpCallback(final GattEventReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onConfirm() {
		receiver.scanActivity.startActivity(new Intent(
				receiver.scanActivity, ConnectHelpActivity.class));
	}
}

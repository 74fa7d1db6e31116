/*
 * "View help" action of the scan-timeout dialog; it opens ConnectHelpActivity from the scan
 * activity held by the timeout runnable.
 */
package com.fenmelor.health.activity;

import android.content.Intent;

import com.fenmelor.component.dialog.ConfirmCallback;

class ScanHelpCallback implements ConfirmCallback {

	final ScanTimeoutRunnable timeout;

	ScanHelpCallback(final ScanTimeoutRunnable timeout) {
		this.timeout = timeout;
	}

	@Override
	public void onConfirm() {
		timeout.activity.startActivity(new Intent(
				timeout.activity, ConnectHelpActivity.class));
	}
}

/*
 * "Continue search" action of the scan-timeout dialog; it restarts scanning by calling
 * setScanning(true) on the scan activity.
 */
package com.fenmelor.health.activity;

import com.fenmelor.component.dialog.ConfirmCallback;

class ContinueScanCallback implements ConfirmCallback {

	final ScanTimeoutRunnable timeout;

	ContinueScanCallback(final ScanTimeoutRunnable timeout) {
		this.timeout = timeout;
	}

	@Override
	public void onConfirm() {
		timeout.activity.setScanning(true);
	}
}

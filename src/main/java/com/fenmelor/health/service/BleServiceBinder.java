package com.fenmelor.health.service;

import android.os.Binder;

/**
 * Local binder that hands the bound activity the service itself.
 */
public class BleServiceBinder extends Binder {
	private final BluetoothLeService service;

	BleServiceBinder(BluetoothLeService service) {
		this.service = service;
	}

	public BluetoothLeService getService() {
		return service;
	}
}

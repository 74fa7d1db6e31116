package com.fenmelor.health.activity;

/**
 * Hands the activity the service's current GATT services. It reads them at run time, not when the
 * task was posted.
 */
class ConnectStateTask implements Runnable {
    final ServicesDiscoveredReceiver wrapper;

    ConnectStateTask(ServicesDiscoveredReceiver wrapper) {
        this.wrapper = wrapper;
    }

    public void run() {
        wrapper.activity.onServicesDiscovered(wrapper.activity.bluetoothLeService.getServices());
    }
}

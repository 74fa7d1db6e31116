package com.fenmelor.health.activity;

/**
 * Hands the activity the service's current GATT services. It reads them at run time, not when the
 * task was posted.
 */
class ConnectStateTask implements Runnable {
    final ServicesDiscoveredReceiver receiver;

    ConnectStateTask(ServicesDiscoveredReceiver receiver) {
        this.receiver = receiver;
    }

    public void run() {
        receiver.activity.onServicesDiscovered(receiver.activity.bluetoothLeService.getServices());
    }
}

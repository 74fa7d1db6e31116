package com.fenmelor.health.activity;

/**
 * Refreshes the view with the service's current device state. It reads the state at run time, not
 * when the task was posted.
 */
class ConnectStateTask implements Runnable {
    final ServicesDiscoveredReceiver wrapper;

    ConnectStateTask(ServicesDiscoveredReceiver wrapper) {
        this.wrapper = wrapper;
    }

    public void run() {
        wrapper.activity.updateView(wrapper.activity.bluetoothLeService.getDeviceState());
    }
}

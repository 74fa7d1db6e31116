/*
 * Ends the binding scan: clears the scanning flag, stops the LE scan on mLeScanCallback, then
 * rebuilds the options menu.
 */
package com.fenmelor.health.activity;

class BindingScanStopTask implements Runnable {
    final DeviceBindingActivity activity;

    BindingScanStopTask(DeviceBindingActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.scanning = false;
        activity.bluetoothAdapter.stopLeScan(activity.mLeScanCallback);
        activity.invalidateOptionsMenu();
    }
}

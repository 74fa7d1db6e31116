/*
 * Ends the device scan: clears the scanning flag, stops the LE scan on scanCallback, then rebuilds
 * the options menu.
 */
package com.fenmelor.health.activity;

class ScanStopTask implements Runnable {
    final DeviceScanActivity activity;

    ScanStopTask(DeviceScanActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.scanning = false;
        activity.bluetoothAdapter.stopLeScan(activity.scanCallback);
        activity.invalidateOptionsMenu();
    }
}

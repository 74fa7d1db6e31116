/*
 * Reacts to Bluetooth adapter state changes. When the adapter turns on and auto-link is enabled
 * with a saved address, it opens the device scan screen in auto-link mode. When the adapter turns
 * off, it disconnects the index activity's service if there is one and marks the index activity as
 * destroyed. Other actions are ignored, and so are the transitional turning-on and turning-off
 * states.
 */
package com.fenmelor.health.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenmelor.health.activity.IndexActivity;
import com.fenmelor.health.activity.NewDeviceScanActivity;
import com.fenmelor.health.common.PrefsHelper;
import com.fenmelor.health.global.DidoApp;

public class BleReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter != null) {
				if (adapter.getState() == BluetoothAdapter.STATE_ON) {
					Log.i("BleReceiver", "==========蓝牙可用=============");
					boolean autoLink = PrefsHelper.getBoolean("is_auto_link", false);
					String autoLinkAddress = PrefsHelper.getString("auto_link_address", "");
					// An address made only of spaces counts as no address, so no scan is started.
					if (autoLink && !autoLinkAddress.trim().equals("")) {
						Intent search = new Intent(context, NewDeviceScanActivity.class);
						search.putExtra("autoLink", true);
						// REORDER_TO_FRONT brings an existing scan activity forward instead of
						// stacking a second one.
						search.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						context.startActivity(search);
					}
				} else if (adapter.getState() == BluetoothAdapter.STATE_OFF) {
					Log.i("BleReceiver", "==========蓝牙不可用=============");
					// Disconnects only when the app instance holds an index activity with a
					// service; otherwise there is nothing to disconnect.
					if (DidoApp.getInstance().indexActivity != null
							&& DidoApp.getInstance().indexActivity.bluetoothLeService != null) {
						DidoApp.getInstance().indexActivity.bluetoothLeService.disconnect();
					}
					// The flag is set even when there was nothing to disconnect.
					IndexActivity.destroyed = true;
				}
			}
		}
	}
	
}

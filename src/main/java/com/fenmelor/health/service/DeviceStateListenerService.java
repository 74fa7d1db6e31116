package com.fenmelor.health.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

/**
 * Started once the band is connected; as a started service it keeps the process, and with it the
 * band link, alive while the screens are in the background. It stops itself when the link drops.
 */
public class DeviceStateListenerService extends Service {
	private static final String TAG = DeviceStateListenerService.class.getSimpleName();

	private final BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BluetoothLeService.ACTION_GATT_DISCONNECTED.equals(intent.getAction())) {
				Log.i(TAG, "band disconnected, stopping");
				stopSelf();
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(disconnectReceiver, new IntentFilter(BluetoothLeService.ACTION_GATT_DISCONNECTED));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(disconnectReceiver);
		super.onDestroy();
	}
}

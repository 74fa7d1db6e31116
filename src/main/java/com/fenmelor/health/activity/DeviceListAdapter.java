/*
 * Backs the scan screen's list with the Bluetooth devices found, in the order they were first
 * seen. Each row shows a name and an address, and a view holder lets inflated rows be reused.
 */
package com.fenmelor.health.activity;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmelor.R;

import java.util.ArrayList;

class DeviceListAdapter extends BaseAdapter {
	
	final NewDeviceScanActivity activity;

	/**
	 * Holds each device once: addDevice checks contains, and BluetoothDevice equality compares
	 * addresses, so a second hit from the same address is dropped.
	 */
	private ArrayList<BluetoothDevice> devices;

	private LayoutInflater inflater;

	public DeviceListAdapter(NewDeviceScanActivity activity) {
	    devices = new ArrayList<BluetoothDevice>();
		inflater = activity.getLayoutInflater();
		this.activity = activity;
	}

	public BluetoothDevice getDevice(int position) {
		return devices.get(position);
	}

	public void clearDevices() {
		devices.clear();
	}

	public void addDevice(BluetoothDevice device) {
		if (!devices.contains(device)) {
			devices.add(device);
		}
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int i) {
		return devices.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Row ids are just positions, so they shift when the list is cleared and refilled.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		DeviceViewHolder holder;

		// A recycled row already carries its DeviceViewHolder as its tag, so findViewById runs
		// only when a row is first inflated.
		if (view == null) {
			view = inflater.inflate(R.layout.listitem_device, null);
			holder = new DeviceViewHolder();
			holder.addressView = (TextView) view
					.findViewById(R.id.device_address);
			holder.nameView = (TextView) view.findViewById(R.id.device_name);
			view.setTag(holder);
		} else {
			holder = (DeviceViewHolder) view.getTag();
		}

		BluetoothDevice device = devices.get(i);
		String deviceName = device.getName();

		// A null or empty device name shows the unknown-device string instead.
		if (deviceName != null && deviceName.length() > 0)
			holder.nameView.setText(deviceName);
		else
			holder.nameView.setText(R.string.unknown_device);

		holder.addressView.setText(device.getAddress());

		return view;
	}
}

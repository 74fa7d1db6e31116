/*
 * Adapter for scanned Bluetooth devices. Each row shows the device name, or a fallback string when
 * the name is null or empty, plus the device address. A remove button opening an unbind dialog
 * appears only on the row whose address equals the saved auto_link_address preference.
 */
package com.fenmelor.health.adpter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.common.PrefsHelper;

import java.util.ArrayList;

// Adapter for holding devices found through scanning.

public class LeDeviceListAdapter extends BaseAdapter {
	/**
	 * Package-visible so that UnbindClickListener can show its dialog in this activity and
	 * UnbindConfirmCallback can finish it.
	 */
	Activity mContext;
	private ArrayList<BluetoothDevice> mLeDevices;
	private LayoutInflater mInflator;

	public LeDeviceListAdapter(Activity context) {
		super();
		mContext = context;
		mLeDevices = new ArrayList<BluetoothDevice>();
		mInflator = mContext.getLayoutInflater();
	}

	public void addDevice(BluetoothDevice device) {
		// BluetoothDevice equality compares addresses, so a device reported again by later scan
		// results is not added twice.
		if (!mLeDevices.contains(device)) {
			mLeDevices.add(device);
		}
	}

	public void clear() {
		mLeDevices.clear();
	}

	@Override
	public int getCount() {
		return mLeDevices.size();
	}

	@Override
	public Object getItem(int i) {
		return mLeDevices.get(i);
	}

	public BluetoothDevice getDevice(int position) {
		return mLeDevices.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		LeDeviceViewHolder holder;

		// General ListView optimization code.
		if (view == null) {
			view = mInflator.inflate(R.layout.listitem_device, null);
			holder = new LeDeviceViewHolder(this); 
			holder.addressView = (TextView) view.findViewById(R.id.device_address);
			holder.nameView = (TextView) view.findViewById(R.id.device_name);
			holder.removeButton = (TextView) view.findViewById(R.id.btn_remove_auto_link);
			view.setTag(holder);
		} else {
			holder = (LeDeviceViewHolder) view.getTag();
		}

		BluetoothDevice device = mLeDevices.get(i);
		final String deviceName = device.getName();
		if (deviceName != null && deviceName.length() > 0){
			holder.nameView.setText(deviceName);
		}
		else {
			holder.nameView.setText(R.string.unknown_device);
		}
		
		holder.addressView.setText(device.getAddress());
		
		// Read again each time a row is bound, so a changed preference shows when the rows are
		// next drawn.
		String autoLinkAddr = PrefsHelper.getString("auto_link_address", "");
		
		if (autoLinkAddr.equals(device.getAddress())) {
			holder.removeButton.setVisibility(View.VISIBLE);
			holder.removeButton.setOnClickListener(new UnbindClickListener(this));
		} else {
			holder.removeButton.setVisibility(View.GONE);
			// A listener is set in both branches because rows are recycled. Without this, a reused
			// row could keep the unbind handler of the row it showed before.
			holder.removeButton.setOnClickListener(new IgnoreClickListener(this));
		}
		
		return view;
	}

}

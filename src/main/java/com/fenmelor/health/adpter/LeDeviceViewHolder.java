/*
 * Caches one device row's name, address and remove-button views, created once per inflated row.
 */
package com.fenmelor.health.adpter;

import android.widget.TextView;

class LeDeviceViewHolder {
	TextView nameView;
	TextView addressView;
	TextView removeButton;
	final LeDeviceListAdapter adapter;

	LeDeviceViewHolder(LeDeviceListAdapter adapter)
	{
		this.adapter = adapter;
	}
}

/*
 * Caches the date, maximum-heart and minimum-heart text views of one row so NewHeartListAdapter
 * finds them once.
 */
package com.fenmelor.health.adpter;

import android.widget.TextView;

class NewHeartViewHolder {

	public TextView dateView;
	public TextView maxHeartView;
	public TextView minHeartView;
	final NewHeartListAdapter adapter;

	NewHeartViewHolder(NewHeartListAdapter adapter)
	{
		this.adapter = adapter;
	}
}

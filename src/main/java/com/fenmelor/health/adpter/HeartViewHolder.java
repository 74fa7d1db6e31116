/*
 * Caches a heart row's three text views so HeartListAdapter looks them up only once per inflated
 * row.
 */
package com.fenmelor.health.adpter;

import android.widget.TextView;

class HeartViewHolder {

	public TextView dateView;
	public TextView heartView;
	public TextView totalView;
	final HeartListAdapter adapter;

	HeartViewHolder(HeartListAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches the four text views of one walk row so WalkListAdapter looks them up only once per
 * inflated row.
 */
package com.fenmelor.health.adpter;

import android.widget.TextView;

class WalkViewHolder {

	public TextView dateView;//日期
	public TextView stepsView;//当天步数
	public TextView caloriesView;//消耗热量
	public TextView distanceView;//跑步距离
	final WalkListAdapter adapter;
	WalkViewHolder(WalkListAdapter adapter)
	{
		this.adapter = adapter;
	}
}

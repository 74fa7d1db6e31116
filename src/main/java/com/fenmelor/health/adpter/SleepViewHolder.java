/*
 * Caches the four text views of one sleep row, which SleepListAdapter refills each time the row is
 * bound.
 */
package com.fenmelor.health.adpter;

import android.widget.TextView;

class SleepViewHolder {

	public TextView dateView;//夜间休眠日期
	public TextView startTimeView;//开始时间
	public TextView totalTimeView;//总共多少时间
	public TextView wakeCountView;//夜间醒来次数
	final SleepListAdapter adapter;
	SleepViewHolder(SleepListAdapter adapter)
	{
		this.adapter = adapter;
	}
}

/*
 * List adapter that shows one row per SleepData entry: record time, start time, total sleep time
 * and awake count. Row views are recycled through a SleepViewHolder stored in each view's tag.
 * Both times are formatted with DateUtils.formatTime from their millisecond values.
 */
package com.fenmelor.health.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.common.DateUtils;
import com.fenmelor.health.db.domain.SleepData;

import java.util.List;

public class SleepListAdapter extends BaseAdapter {

	private List<SleepData> mData;
	private Context mContext;

	/**
	 * Keeps the caller's list reference. Edits to it appear after the adapter is notified.
	 */
	public SleepListAdapter(Context context, List<SleepData> data) {
		this.mData = data;
		this.mContext = context;
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position, so it changes when entries move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SleepViewHolder holder = null;
		if (convertView == null) {
			holder = new SleepViewHolder(this);
			// Inflated with a null parent, so the root element's layout parameters are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sleep_data, null);
			holder.dateView = (TextView) convertView.findViewById(R.id.item_sleep_date);
			holder.startTimeView = (TextView) convertView.findViewById(R.id.item_sleep_start_time);
			holder.totalTimeView = (TextView) convertView.findViewById(R.id.item_sleep_total_time);
			holder.wakeCountView = (TextView) convertView.findViewById(R.id.item_sleep_wake_up_counts);
			convertView.setTag(holder);
        } else {
        	holder = (SleepViewHolder) convertView.getTag();
        }

		SleepData data = mData.get(position);
		holder.dateView.setText(data.getRecordTime());
		// getStart_time() and getTotal_time() must both be non-null, or getView throws while
		// binding the row.
		holder.startTimeView.setText(DateUtils.formatTime(data.getStart_time().getTime()));
		holder.totalTimeView.setText(DateUtils.formatTime(data.getTotal_time().getTime()));
		// The count is shown with the Chinese counter 次 appended. For example, an awake count of 2
		// shows as 2次.
		holder.wakeCountView.setText(data.getAwake_count() + "次");
		
		return convertView;
	}

}

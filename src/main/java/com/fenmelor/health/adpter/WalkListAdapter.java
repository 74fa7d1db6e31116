/*
 * List adapter that shows one row per WalkData entry: date, step count, calories and distance,
 * each with a unit suffix. Recycled row views are reused through a WalkViewHolder stored in each
 * view's tag, so the four text views are looked up only when a row is first inflated.
 */
package com.fenmelor.health.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.db.domain.WalkData;

import java.util.List;

public class WalkListAdapter extends BaseAdapter {

	private List<WalkData> mData;
	private Context mContext;
	
	/**
	 * Keeps the caller's list itself. Changes to it show after the adapter is notified.
	 */
	public WalkListAdapter(Context context, List<WalkData> data) {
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
		// The id is just the position, so it is not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WalkViewHolder holder = null;
		if (convertView == null) {
			holder = new WalkViewHolder(this);
			// Inflated with a null parent, so the root element's layout parameters are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_walk_data, null);
			holder.dateView = (TextView) convertView.findViewById(R.id.item_walk_date);
			holder.stepsView = (TextView) convertView.findViewById(R.id.item_walk_steps);
			holder.caloriesView = (TextView) convertView.findViewById(R.id.item_walk_cal);
			holder.distanceView = (TextView) convertView.findViewById(R.id.item_walk_mileage);
			convertView.setTag(holder);
        } else {
        	holder = (WalkViewHolder) convertView.getTag();
        }

		WalkData data = mData.get(position);
		holder.dateView.setText(data.getDate());
		// Units are plain string suffixes. For example, 5230 steps shows as 5230步, 120 calories as
		// 120cal and a distance of 3.2 as 3.2km.
		holder.stepsView.setText(data.getStep() + "步");
		holder.caloriesView.setText(data.getCalories() + "cal");
		holder.distanceView.setText(data.getDistance() + "km");
		
		return convertView;
	}

}

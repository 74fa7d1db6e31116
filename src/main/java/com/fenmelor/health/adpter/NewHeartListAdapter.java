/*
 * List adapter that shows one row per WalkData entry with its date and its maximum and minimum
 * heart values. Recycled row views are reused through a NewHeartViewHolder kept in each view's
 * tag, so view lookups happen only when a row is inflated.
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

public class NewHeartListAdapter extends BaseAdapter {

	private List<WalkData> mData;
	private Context mContext;

	/**
	 * Keeps the caller's list itself, not a copy. Later edits to that list show once the adapter
	 * is notified.
	 */
	public NewHeartListAdapter(Context context, List<WalkData> data) {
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
		// The id is the position, so ids are not stable across changes to the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewHeartViewHolder holder = null;
		try {
			if (convertView == null) {
				holder = new NewHeartViewHolder(this);
				// Inflated with a null parent, so the layout parameters of the item's root element
				// are not applied.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_heart_data, null);
				holder.dateView = (TextView) convertView.findViewById(R.id.item_heart_date);
				holder.maxHeartView = (TextView) convertView.findViewById(R.id.item_max_heart);
				holder.minHeartView = (TextView) convertView.findViewById(R.id.item_min_heart);
				convertView.setTag(holder);
			} else {
				holder = (NewHeartViewHolder) convertView.getTag();
			}

			WalkData data = mData.get(position);
			// The empty-string append turns each value into text, and a null value shows as
			// "null".
			holder.dateView.setText(data.getDate() + "");
			holder.maxHeartView.setText(data.getMaxHeart() + "");
			holder.minHeartView.setText(data.getMinHeart() + "");
		} catch (Exception e) {
		}

		return convertView;
	}

}

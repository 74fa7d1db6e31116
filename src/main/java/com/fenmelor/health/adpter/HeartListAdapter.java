/*
 * List adapter that shows one row per HeartData entry: its date, heart value and total. Recycled
 * row views are reused through a HeartViewHolder kept in each view's tag, so lookups happen only
 * on inflation.
 */
package com.fenmelor.health.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.health.db.domain.HeartData;

import java.util.List;

public class HeartListAdapter extends BaseAdapter {

	private List<HeartData> mData;
	private Context mContext;
	
	/**
	 * Keeps the caller's list itself rather than a copy. Changes to that list show once the
	 * adapter is notified.
	 */
	public HeartListAdapter(Context context, List<HeartData> data) {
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
		// The id is just the position, so ids shift when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeartViewHolder holder = null;
		try {
			if (convertView == null) {
				holder = new HeartViewHolder(this);
				// Inflated with a null parent, so layout parameters on the item's root element are
				// not applied.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_heart_data, null);
				holder.dateView = (TextView) convertView.findViewById(R.id.item_heart_date);
				holder.heartView = (TextView) convertView.findViewById(R.id.item_heart_rate);
				holder.totalView = (TextView) convertView.findViewById(R.id.item_heart_counts);
				convertView.setTag(holder);
	        } else {
	        	holder = (HeartViewHolder) convertView.getTag();
	        }

			HeartData data = mData.get(position);
			// Appending an empty string turns any value into text, and a null value becomes
			// "null".
			holder.dateView.setText(data.getDate() + "");
			holder.heartView.setText(data.getHeart() + "");
			holder.totalView.setText(data.getTotal() + "");
		} catch (Exception e) {
		}
		
		return convertView;
	}

}

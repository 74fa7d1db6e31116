/*
 * Shows each hot-search keyword string in the row's tv_hot_search text view, with no other state
 * or click handling.
 */
package com.fenmelor.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;

public class RoomHotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RoomHotSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_hot_search, item);
    }
}

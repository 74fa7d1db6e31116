/*
 * Binds one room row of the daily or weekly room ranking: rank number, room id, name, score, cover
 * image and an online indicator.
 */
package com.fenmelor.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RankRoomBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

public class RanksRoomDailyAndWeekAdapter extends BaseQuickAdapter<RankRoomBean.RanksBean, BaseViewHolder> {
    public RanksRoomDailyAndWeekAdapter(@Nullable int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankRoomBean.RanksBean item) {
        // Rows are numbered from 3, so adapter position 0 shows "3" and position 2 shows "5".
        helper.setText(R.id.tv_number, String.valueOf(helper.getAdapterPosition() + 3)); // 排名
        helper.setText(R.id.tv_id, "ID:"+item.getSurfing()); // ids
        helper.setText(R.id.tv_name, item.getRoomName()).setText(R.id.tv_rank_value, String.valueOf(item.getScore()));
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageUtil.displayImage(mContext, imageView, UrlManager.getRealHeadPath(item.getRoomImage()), 0);
        // BaseViewHolder.setGone shows iv_play when the room is online and sets it GONE when it is
        // not.
        helper.setGone(R.id.iv_play, item.isOnline());
    }
}

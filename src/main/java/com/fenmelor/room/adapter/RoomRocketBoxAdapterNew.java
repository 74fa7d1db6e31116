/*
 * Lists rocket boxes through BaseQuickAdapter, showing the owner's head and the time left until
 * rob time. The time is worked out once per bind from the device clock, so the text changes only
 * when the row is bound again.
 */
package com.fenmelor.room.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomRocketBoxBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

public class RoomRocketBoxAdapterNew extends BaseQuickAdapter<RoomRocketBoxBean, BaseViewHolder> {


    public RoomRocketBoxAdapterNew(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoomRocketBoxBean item) {

        // 加载头像
        ImageUtil.displayUserHeadPic(holder.<ImageView>getView(R.id.iv_header), UrlManager.getRealHeadPath(item.getHeadPic()));

        // Uses the device wall clock. If robTime is 10,000 ms ahead, "10 s" stays on screen until
        // the next bind; at zero or below the gold rob label shows.
        long currentTime = System.currentTimeMillis();
        long timeUntilStart = item.getRobTime() - currentTime;

        if (timeUntilStart > 0) {
            // 更新剩余时间的UI
            holder.setText(R.id.tv_time, DateTimeUtils.secToTime2(timeUntilStart));
            holder.setTextColor(R.id.tv_time, Color.parseColor("#ffffff"));

        } else {
            // 如果timeUntilStart不是正数，直接显示抢的文本
            holder.setText(R.id.tv_time, ResourceHelper.getString(R.string.text_room_gift_rocket_rob));
            holder.setTextColor(R.id.tv_time, Color.parseColor("#FFD970"));
        }

    }
}

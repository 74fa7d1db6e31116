/*
 * Binds one activity entry per list row, filling the activity image, the two user counts, the
 * start and end times and the activity and room text from an ActiveInfoBean.
 */
package com.fenmelor.active.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;

public class ActiveAdapter extends BaseQuickAdapter<ActiveInfoBean, BaseViewHolder> {

    public ActiveAdapter() {
        super(R.layout.layout_active_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActiveInfoBean item) {

        ImageView imageView = holder.getView(R.id.iv_active_incon);
        // The image path from the bean goes through UrlManager.getRealHeadPath before loading, and
        // the default head drawable is shown as the placeholder.
        ImageUtil.displayImage(mContext, imageView, UrlManager.getRealHeadPath(item.getActivityImage()
        ),R.drawable.icon_default_head);

        holder.setText(R.id.tv_active_all_money, String.valueOf(item.getRoomUserCount()));
        // Both begin and end times use the same getMdHms pattern, so the two rows stay in the same
        // format.
        holder.setText(R.id.tv_active_start_time, DateTimeUtils.formatDate(item.getBeginTime(),DateTimeUtils.getMdHms()));
        holder.setText(R.id.tv_active_end_time, DateTimeUtils.formatDate(item.getEndTime(),DateTimeUtils.getMdHms()));
        holder.setText(R.id.tv_active_count_people, String.valueOf(item.getActivityUserCount()));
        holder.setText(R.id.tv_active_tag, item.getActivityTitle());
        holder.setText(R.id.tv_active_room_name, item.getRoomTitle());
        holder.setText(R.id.tv_active_room_person, item.getSurfing());

    }
}

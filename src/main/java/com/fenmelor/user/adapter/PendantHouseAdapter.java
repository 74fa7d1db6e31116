/*
 * Lists the user's owned pendants with icon, name, remaining time and a tag marking the one in
 * use. setCurrentPendant moves that tag by changing the items' current flag and refreshing only
 * the affected rows with a payload. That payload lands in convertPayloads, which updates only the
 * tag. A full bind in convert looks up the pendant's image and name in StaticResourceManager by
 * goods id.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

public class PendantHouseAdapter extends BaseQuickAdapter<UserProfileBean.Pendant, BaseViewHolder> {
    public PendantHouseAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 设置选中挂件
     */
    public void setCurrentPendant(long id, boolean isCurrent) {
        //清除原有选中状态
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isCurrent()) {
                getData().get(i).setCurrent(false);
                notifyItemChanged(i, 0);
                break;
            }
        }

        //设置选中
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getGoodsId() == id && !getData().get(i).isCurrent()) {
                getData().get(i).setCurrent(isCurrent);
                notifyItemChanged(i, 0);
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserProfileBean.Pendant item) {
        ProfilePendantItemBean bean = StaticResourceManager.getInstance().getProfilePendant(item.getGoodsId());
        // A pendant with no static resource shows no image or name, only its own tag and time.
        if (bean == null) {
            helper.setImageDrawable(R.id.iv_headpendantselectItem_iconHead, null);
            helper.setVisible(R.id.tg_headpendantselectItem_isCurrent, item.isCurrent());
            helper.setText(R.id.txt_name, "");
            helper.setText(R.id.tv_headpendantselectItem_time, DateTimeUtils.secToTime3(item.getEndTime() - System.currentTimeMillis()));
            return;
        }

        String icon = UrlManager.getRealHeadPath(bean.getImage());
        ImageView imgAvatar = helper.getView(R.id.iv_headpendantselectItem_iconHead);
        ImageUtil.displayImage(mContext, imgAvatar, icon, 0);

        helper.setVisible(R.id.tg_headpendantselectItem_isCurrent, item.isCurrent());

        helper.setText(R.id.txt_name, bean.getPendantName());

        TextView tvEndTime = helper.getView(R.id.tv_headpendantselectItem_time);

        // Remaining time is endTime minus the current epoch milliseconds, so endTime must be on
        // that same clock.
        tvEndTime.setText(DateTimeUtils.secToTime3(item.getEndTime() - System.currentTimeMillis()));
    }


    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, UserProfileBean.Pendant item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        // Payload binds only update the tag, leaving the image, name and time as they were.
        if (payloads.size() > 0) {
            holder.setVisible(R.id.tg_headpendantselectItem_isCurrent, item.isCurrent());
        }
    }
}

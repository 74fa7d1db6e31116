/*
 * Binds a list of gift records on a feed. Each reply bean supplies the sender's head, name, role
 * color and time, the gift picture looked up by id in StaticResourceManager, and the gift count.
 */
package com.fenmelor.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.FamilyFeedHelper;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FamilyFeedGiftAdapter extends BaseQuickAdapter<FamilyFeedBean.ReplayBeansBean, BaseViewHolder> {

    public FamilyFeedGiftAdapter(int layoutResId, @Nullable List<FamilyFeedBean.ReplayBeansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyFeedBean.ReplayBeansBean item) {
        RoundedImageView head = helper.getView(R.id.iv_icon);
        TextView name = helper.getView(R.id.tv_name);
        TextView time = helper.getView(R.id.tv_time);
        TextView count = helper.getView(R.id.tv_count);
        ImageView gift = helper.getView(R.id.iv_gift);

        FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean content = item.getInfoBean();
        // Sender details are skipped when the info bean is null, and in that case the head is not
        // registered as a click target either.
        if (null != content) {
            String url = UrlManager.getRealHeadPath(content.getHeadPicUrl());
            ImageUtil.displayImage(mContext, head, url, 0);
            helper.addOnClickListener(R.id.iv_icon);
            name.setText(content.getNickName());
            name.setTextColor(FamilyFeedHelper.getRoleColor(item.getUserType()));
            time.setText(DateTimeUtils.getFamilyTime(item.getCreateTime()));
        }

        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(item.getGiftId());
        // A gift id unknown to the static resources leaves the gift image as the recycled view had
        // it.
        if (null != goodsDataById) {
            String url = UrlManager.getRealHeadPath(goodsDataById.getImage());
            ImageUtil.displayImage(mContext, gift, url, 0);
        }

        // The count is prefixed with X, so a gift number of 3 shows as X3.
        count.setText("X" + item.getGiftNum());
    }
}

/*
 * Binds each liked user into a row with a sex badge and a round head picture. The head is
 * registered as a child click target, so the adapter's click handler receives head taps.
 */
package com.fenmelor.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.family.LikeBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<LikeBean, BaseViewHolder> {
    public LikeAdapter(int layoutResId, @Nullable List<LikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeBean item) {
        // Only sex value 1 picks the male icon; every other value shows the female icon.
        helper.setBackgroundRes(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.icon_children_male : R.mipmap.icon_children_female);
        RoundedImageView headImageView = helper.getView(R.id.iv_head);
        helper.addOnClickListener(R.id.iv_head);
        ImageUtil.displayStaticImage(mContext, headImageView, UrlManager.getRealHeadPath(item.getHeadPicUrl()), 0);
    }
}

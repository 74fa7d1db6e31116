/*
 * Binds one row of a moment's likes or gifts list: the giver's avatar, time and nickname, then
 * either a like icon or a gift image with its count. The viewType chosen at construction decides
 * which of those two looks every row takes. Gift images come from the static resource lookup by
 * the row's gift id.
 */
package com.fenmelor.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.CommentReplayModelBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;

public class MomentsDetailsPraiseAdapter extends BaseQuickAdapter<CommentReplayModelBean, BaseViewHolder> {
    /**
     * The value 1 selects the like look. Any other value selects the gift look.
     */
    private int viewType;

    public MomentsDetailsPraiseAdapter(int layoutResId, Context context, int viewType) {
        super(layoutResId);
        this.mContext = context;
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentReplayModelBean item) {
        if (item == null) return;
        // Registered before the user-info check, so the avatar reports clicks even when its
        // contents are not rebound.
        baseViewHolder.addOnClickListener(R.id.ivPortrait);
        if (item.getUserInfoBean() != null) {
            String path = UrlManager.getRealHeadPath(item.getUserInfoBean().getHeadPicUrl());
            ImageView ivPortrait = baseViewHolder.getView(R.id.ivPortrait);
            ImageUtil.displayImage(mContext, ivPortrait, path, R.mipmap.ic_default_head);
            baseViewHolder.addOnClickListener(R.id.ivPortrait);
            baseViewHolder.setText(R.id.time, DateTimeUtils.getFamilyTime(item.getCreateTime()));
            baseViewHolder.setText(R.id.tvNickName, item.getUserInfoBean().getNickName());
        }

        ImageView ivPraiseLike = baseViewHolder.getView(R.id.ivPraiseLike);
        ImageView ivGift = baseViewHolder.getView(R.id.ivGiftItem);
        TextView tvGiftCount = baseViewHolder.getView(R.id.tvGiftCount);

        // Visibilities are set in both branches, so a recycled holder never mixes the two looks.
        if (1 == viewType) {
            ivPraiseLike.setVisibility(View.VISIBLE);
            ivGift.setVisibility(View.GONE);
            tvGiftCount.setVisibility(View.GONE);
        } else {
            ivPraiseLike.setVisibility(View.GONE);
            ivGift.setVisibility(View.VISIBLE);
            tvGiftCount.setVisibility(View.VISIBLE);

            // The gift is looked up by id in the static resources. For an unknown id the gift
            // image is cleared, but the count is still shown.
            GiftItemBean giftItemBean = StaticResourceManager.getInstance().getGoodsDataById(item.getGiftId());
            if (giftItemBean != null) {
                String imageUrl = UrlManager.getRealHeadPath(giftItemBean.getImage());
                ImageUtil.displayImage(mContext, ivGift, imageUrl, 0);
            } else {
                // Clearing the image keeps a recycled holder from showing the previous row's gift.
                ivGift.setImageDrawable(null);
            }
            // A gift number of 3 shows as "X3". The concatenation passes the count as text.
            tvGiftCount.setText("X" + item.getGiftNum());
        }

    }


}

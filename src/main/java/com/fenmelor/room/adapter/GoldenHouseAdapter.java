/*
 * Binds the gift synthesis rows. Each row's name, image and price come from the static gift cache,
 * looked up by the item's goods id. The synthesis marker follows the item's own isCanSynthesis
 * flag. Rows with an unknown goods id are cleared.
 */
package com.fenmelor.room.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.SynthesisGiftBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

/**
 * 礼物合成部分
 */
public class GoldenHouseAdapter extends BaseQuickAdapter<SynthesisGiftBean, BaseViewHolder> {


    public GoldenHouseAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 设置数据
     */
    @Override
    protected void convert(BaseViewHolder helper, SynthesisGiftBean item) {


        // Rows whose goods id is not in the static cache clear the gift views and return.
        GiftItemBean gift = StaticResourceManager.getInstance().getGoodsDataById(item.getGoodsId());

        if (gift == null) {
            helper.setText(R.id.tvName, "");
            helper.setImageDrawable(R.id.imageGift, null);
            helper.setText(R.id.tvPrice, "");
            // The marker still follows the item's flag in this branch, so only the gift fields are
            // blanked.
            helper.setVisible(R.id.imageGC, item.isCanSynthesis());
            return;
        }
        //设置礼物名称
        helper.setText(R.id.tvName, gift.getGiftName());
        // The image path is resolved through UrlManager.getRealHeadPath before loading, with 0 as
        // the last argument to displayImage.
        String url = UrlManager.getRealHeadPath(gift.getImage());
        ImageView image_gift = helper.getView(R.id.imageGift);
        //礼物的图片
        ImageUtil.displayImage(mContext, image_gift, url, 0);
        //礼物的金额
        helper.setText(R.id.tvPrice, "x " + gift.getPrice());
        //是否可以合成
        helper.setVisible(R.id.imageGC, item.isCanSynthesis());
    }

}

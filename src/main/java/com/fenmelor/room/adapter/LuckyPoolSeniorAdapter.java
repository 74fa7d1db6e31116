/*
 * Works like the standard pool adapter but uses the senior layouts. bindLucky takes prize details
 * from the catalogue for bean type 0 and from the bean's own fields for type 1. Other types write
 * nothing to the name, icon or number views. selectIndex and select decide which cell shows the
 * mask. When a cell is not selected, its mask stays in the layout but is invisible.
 */
package com.fenmelor.room.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.lee.module_base.api.bean.room.RoomLuckyPoolBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

public class LuckyPoolSeniorAdapter extends BaseMultiItemQuickAdapter<LuckyPoolSeniorAdapter.LuckyPoolButtonBean, BaseViewHolder> {
    private int selectIndex = -1;

    public LuckyPoolSeniorAdapter(List<LuckyPoolButtonBean> data) {
        super(data);
        addItemType(1, R.layout.item_lucky_pool_senior);
        addItemType(2, R.layout.item_lucky_pool_senior_go);
    }


    private void bindLucky(BaseViewHolder helper, LuckyPoolButtonBean item) {
        // Type 0 looks up the goods id in the static catalogue, and an unknown id clears the
        // cell's text and image.
        if (item.bean.getType()==0){
            final GiftItemBean giftBean = StaticResourceManager.getInstance().getGoodsDataById(item.bean.getGoods());
            if (giftBean != null) {
                helper.setText(R.id.txt_name, giftBean.getGiftName());
                String url = UrlManager.getRealHeadPath(giftBean.getImage());
                ImageView icon = helper.getView(R.id.iv_icon);
                ImageUtil.displayImage(mContext, icon, url,0);
                helper.setText(R.id.txt_number, String.valueOf(giftBean.getPrice()));
            } else {
                helper.setText(R.id.txt_name, "");
                helper.setImageDrawable(R.id.iv_icon, null);
                helper.setText(R.id.txt_number, "");
            }

        }
        // A separate check rather than an else, so only types 0 and 1 set the name, icon and
        // number.
        if (item.bean.getType()==1){
            helper.setText(R.id.txt_name, item.bean.getGoodName());
            String url = UrlManager.getRealHeadPath(item.bean.getGoodsImage());
            ImageView icon = helper.getView(R.id.iv_icon);
            ImageUtil.displayImage(mContext, icon, url,0);
            helper.setText(R.id.txt_number, String.valueOf(item.bean.getPrice()));
        }
        // The mask follows selectIndex against this holder's current adapter position.
        ImageView mask = helper.getView(R.id.iv_mask);
        if (selectIndex == helper.getAdapterPosition()) {
            mask.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mask's space in the layout, unlike the GONE used by the standard
            // pool.
            mask.setVisibility(View.INVISIBLE);
        }
    }

    private void bindGo(BaseViewHolder helper, LuckyPoolButtonBean item) {
        helper.addOnClickListener(R.id.button);
        SVGAUtils.displayAssetSVGA((SVGAImageView) helper.getView(R.id.button), "luck/go.svga");
    }


    /**
     * Refreshes the previously highlighted cell, if any, before the new one so only one mask
     * shows.
     */
    public void select(int position) {
        if (selectIndex >= 0) {
            notifyItemChanged(selectIndex);
        }
        selectIndex = position;
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyPoolButtonBean item) {
        switch (item.getItemType()) {
            case 1:
                bindLucky(helper, item);
                break;
            case 2:
                bindGo(helper, item);
                break;
        }
    }


    /**
     * One grid entry: button marks the go cell, and bean carries the prize attributes read by
     * bindLucky.
     */
    public static class LuckyPoolButtonBean implements MultiItemEntity {

        public boolean button;

        public RoomLuckyPoolBean.AttrsBean bean;


        @Override
        public int getItemType() {
            return button ? 2 : 1;
        }
    }

}

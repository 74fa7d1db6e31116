/*
 * Fills a lucky-pool grid with prize cells and one go button. Each LuckyPoolButtonBean reports
 * view type 2 when its button flag is set and type 1 otherwise. The constructor maps those types
 * to two layouts, and convert sends them to bindLucky or bindGo. selectIndex holds the highlighted
 * adapter position. select moves it and refreshes both the old and the new cell, so that bindLucky
 * shows the mask only on the selected one.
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

public class LuckyPoolAdapter extends BaseMultiItemQuickAdapter<LuckyPoolAdapter.LuckyPoolButtonBean, BaseViewHolder> {

    /**
     * -1 means nothing is highlighted, and select then has no old cell to refresh.
     */
    private int selectIndex = -1;

    public LuckyPoolAdapter(List<LuckyPoolButtonBean> data) {
        super(data);
        // These keys must equal the values returned by LuckyPoolButtonBean.getItemType, or
        // convert's switch will not match.
        addItemType(1, R.layout.item_lucky_pool);
        addItemType(2, R.layout.item_lucky_pool_go);
    }


    private void bindLucky(BaseViewHolder helper, LuckyPoolButtonBean item) {

        // Type 1 carries its own name, image and price. Every other type is looked up in the
        // static catalogue by goods id, and its text and image are cleared if the id is not found.
        if (item.bean.getType() == 1) {
            helper.setText(R.id.txt_name, item.bean.getGoodName());
            String url = UrlManager.getRealHeadPath(item.bean.getGoodsImage());
            ImageView icon = helper.getView(R.id.iv_icon);
            ImageUtil.displayImage(mContext, icon, url,0);
            helper.setText(R.id.txt_number, String.valueOf(item.bean.getPrice()));
        } else {
            final GiftItemBean giftBean = StaticResourceManager.getInstance().getGoodsDataById(item.bean.getGoods());
            if (giftBean != null) {
                helper.setText(R.id.txt_name, giftBean.getGiftName());
                String url = UrlManager.getRealHeadPath(giftBean.getImage());
                ImageView icon = helper.getView(R.id.iv_icon);
                ImageUtil.displayImage(mContext, icon, url,0);
                helper.setText(R.id.txt_number, String.valueOf(giftBean.getPrice()));
            } else {
                // Clearing all three views keeps a recycled cell from showing the previous prize.
                helper.setText(R.id.txt_name, "");
                helper.setImageDrawable(R.id.iv_icon, null);
                helper.setText(R.id.txt_number, "");
            }
        }
        ImageView mask = helper.getView(R.id.iv_mask);
        // The mask is visible only when this holder's current adapter position equals selectIndex,
        // and GONE elsewhere.
        if (selectIndex == helper.getAdapterPosition()) {
            mask.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the button for child clicks and plays the go animation from the app's assets.
     */
    private void bindGo(BaseViewHolder helper, LuckyPoolButtonBean item) {
        helper.addOnClickListener(R.id.button);
        SVGAUtils.displayAssetSVGA((SVGAImageView) helper.getView(R.id.button), "luck/go.svga");
    }


    /**
     * The old cell is refreshed first so its mask hides, then the new one. Selecting the same
     * position again just refreshes it and keeps it highlighted.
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
        // getItemType only returns 1 or 2, so these two cases cover every row.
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
     * One grid entry. button marks the go cell, and bean holds the prize attributes, which only
     * bindLucky reads; a button entry never has its bean read.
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

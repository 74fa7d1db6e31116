/*
 * Lists the gifts for the finger-guessing game and keeps at most one marked as selected. Selection
 * lives in each bean's isSelected flag, not in the adapter. clearSelectState marks one bean and
 * clearState clears them all; both redraw the whole list. convert looks up each gift's image and
 * price in the static cache by goods id, shows the count, and shows or hides the selection marker.
 */
package com.fenmelor.room.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.FingerGuessingGiftBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

/**
 * 猜拳游戏适配器
 */
public class FingerGameAdapter extends BaseQuickAdapter<FingerGuessingGiftBean.GiftsBean, BaseViewHolder> {


    public FingerGameAdapter(int layoutResId, @Nullable List<FingerGuessingGiftBean.GiftsBean> data) {
        super(layoutResId, data);
    }

    /**
     * 选中某项后的其他项设置
     *
     * @param selectItem 选中的项
     */
    public void clearSelectState(FingerGuessingGiftBean.GiftsBean selectItem) {
        //清楚上次选中项
        for (FingerGuessingGiftBean.GiftsBean i : getData()) {
            // Every bean is reset first so the previous selection is cleared, whichever row it was
            // on.
            i.isSelected = false;
        }
        // Set after the loop, so the given bean ends as the only selected one. It must be
        // non-null, and if it is not in getData no row shows as selected.
        selectItem.isSelected = true; //设置选中项
        // A full redraw is used because the adapter does not track the positions of the old and
        // new selection.
        notifyDataSetChanged();
    }

    /**
     * 清楚所有选中项
     */
    public void clearState() {
        //清楚上次选中项
        for (FingerGuessingGiftBean.GiftsBean i : getData()) {
            i.isSelected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FingerGuessingGiftBean.GiftsBean bean) {

        View gameSelect = helper.getView(R.id.tv_video_free_recommend);
        ImageView itemImage = helper.getView(R.id.avtar);
        TextView itemPrice = helper.getView(R.id.tv_video_status);
        TextView tvGoodNum = helper.getView(R.id.tv_goods_num);

        // Looks up the gift by goods id in the static cache. If the id is unknown, the image and
        // price views are cleared on this bind.
        GiftItemBean gift = StaticResourceManager.getInstance().getGoodsDataById(bean.getGoodsId());
        if (gift != null) {
            String surl = UrlManager.getRealHeadPath(gift.getImage());
            ImageUtil.displayImage(mContext, itemImage, surl, 0);
            itemPrice.setText(String.valueOf(gift.getPrice()));
        } else {
            itemImage.setImageDrawable(null);
            itemPrice.setText("");
        }


        // The count is prefixed with "X"; for example, goodsNum 3 shows "X3".
        tvGoodNum.setText("X" + bean.getGoodsNum());

        if (bean.isSelected) {
            gameSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so the row layout stays the same whether or not
            // it is selected.
            gameSelect.setVisibility(View.INVISIBLE);
        }
    }


}

/*
 * Binds the prizes returned by a draw, one row each, with a name, an icon and a number. Type 1
 * results carry their own name, image and price. Other types are looked up in the static goods
 * catalogue by goods id.
 */
package com.fenmelor.room.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.LuckyResultBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

public class LuckyResultAdapter extends BaseQuickAdapter<LuckyResultBean, BaseViewHolder> {
    public LuckyResultAdapter(int layoutResId, @Nullable List<LuckyResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyResultBean item) {

        // Own fields are used, and the number shows price and count, e.g. price 100 and num 3 give
        // "100 x3".
        if (item.getType()==1){
            helper.setText(R.id.txt_name, item.getGoodName());
            String url = UrlManager.getRealHeadPath(item.getGoodsImage());
            ImageView icon = helper.getView(R.id.iv_icon);
            ImageUtil.displayImage(mContext, icon, url,0);
            helper.setText(R.id.txt_number,item.getPrice()+" x"+item.getNum());
        }else {
            // Other types come from the static catalogue and show only the count, e.g. "x2". An
            // unknown id clears the row.
            final GiftItemBean giftBean = StaticResourceManager.getInstance().getGoodsDataById(item.getGoods());
            // Found in the catalogue, the row uses its name and image, but the count comes from
            // the result item.
            if (giftBean != null) {
                helper.setText(R.id.txt_name, giftBean.getGiftName());
                String url = UrlManager.getRealHeadPath(giftBean.getImage());
                ImageView icon = helper.getView(R.id.iv_icon);
                ImageUtil.displayImage(mContext, icon, url,0);
                helper.setText(R.id.txt_number,"x"+item.getNum());
            } else {
                // Clearing all three views keeps a recycled row from showing another prize.
                helper.setText(R.id.txt_name, "");
                helper.setImageDrawable(R.id.iv_icon, null);
                helper.setText(R.id.txt_number, "");
            }
        }
    }
}

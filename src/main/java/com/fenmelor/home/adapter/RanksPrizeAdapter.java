/*
 * Binds prize award rows: an image, a "name X count" label and an optional expiry tag. A positive
 * special value is treated as a gift id. When StaticResourceManager finds that gift, its image and
 * name replace the award's own. The award's type and special type decide whether the expiry tag is
 * shown, and getExpireBgRes picks the tag's background from the expiry count.
 */
package com.fenmelor.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.RanksPrizeBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

public class RanksPrizeAdapter extends BaseQuickAdapter<RanksPrizeBean.AwardBeansBean, BaseViewHolder> {
    public RanksPrizeAdapter(int layout_prize_item, @Nullable List<RanksPrizeBean.AwardBeansBean> data) {
        super(layout_prize_item,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RanksPrizeBean.AwardBeansBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvDate = helper.getView(R.id.tv_date);
        // Default image from the award itself; the gift lookup below may replace it.
        String imageUlr = UrlManager.getRealHeadPath(item.getImage());

        String itemName = item.getName();
        //判断是不是指定礼物
        if (item.getSpecial() > 0) {
            // If no gift matches this id, the award's own image and name stay in place.
            int giftId = item.getSpecial();
            GiftItemBean giftById = StaticResourceManager.getInstance().getGoodsDataById(giftId);
            if (giftById != null) {
                imageUlr = UrlManager.getRealHeadPath(giftById.getImage());
                itemName = giftById.getGiftName();
            }
        }

        ImageUtil.displayImage(ivImage,imageUlr,0);

        // A name "Rose" with number 3 gives "RoseX3".
        tvContent.setText(itemName + "X" + item.getNumber());
        // Type 2 with special type 0, or type 0, hides the tag with INVISIBLE, keeping its space.
        // Every other case shows the tag with DressUpAdapter's expiry text and a background chosen
        // by count.
        if (item.getType()==2&&item.getSpecialType()==0 ){
            tvDate.setVisibility(View.INVISIBLE);
        }else if (item.getType()==0) {
            tvDate.setVisibility(View.INVISIBLE);
        } else {
            tvDate.setText(DressUpAdapter.expireText(item.getExpire()));
            tvDate.setBackgroundResource(getExpireBgRes(item.getExpire()));
            tvDate.setVisibility(View.VISIBLE);

        }
    }
    /**
     * A count of 0 or 30 and above gives expire_31_tips. Counts 7 to 29 give expire_2_tips.
     * Everything else, 1 to 6 and negatives, gives expire_1_tips: for example 10 gives
     * expire_2_tips and 3 gives expire_1_tips.
     */
    private static int getExpireBgRes(int count){
        if (count == 0 || count >= 30) {
            return R.drawable.expire_31_tips;
        }
        if (count >= 7 && count < 30) {
            return R.drawable.expire_2_tips;
        }
        return R.drawable.expire_1_tips;
    }
}

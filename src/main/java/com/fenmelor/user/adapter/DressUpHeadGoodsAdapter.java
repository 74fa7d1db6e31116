/*
 * Sectioned shop list for head decorations. Each header shows a star level and title. Each good
 * shows a dynamic-head or pendant image, price, expiry, price type, buy controls and an optional
 * VIP discount badge. The selected row, toggled through setSelectPosition, gets a star-level frame
 * while the other rows get the unselected frame. The discount comes from a string stored by
 * setPercent and parsed on every bind, and each setter redraws the whole list.
 */
package com.fenmelor.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.StarsLevelView;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class DressUpHeadGoodsAdapter extends BaseSectionQuickAdapter<GoodUIBean, BaseViewHolder> {
    private int[] levelTitles = {
            R.string.goods_level_title1,
            R.string.goods_level_title2,
            R.string.goods_level_title3,
            R.string.goods_level_title4,
            R.string.goods_level_title5,
            R.string.goods_level_title6
    };

    /**
     * Indexed by star level - 1. Index 0 repeats the level-2 drawable, and only indexes 1 to 5 are
     * read, for levels 2 to 6.
     */
    private int[] pendantLevelRes = {
            R.drawable.bg_pendant_level2_sel,
            R.drawable.bg_pendant_level2_sel,
            R.drawable.bg_pendant_level3_sel,
            R.drawable.bg_pendant_level4_sel,
            R.drawable.bg_pendant_level5_sel,
            R.drawable.bg_pendant_level6_sel
    };
    private int selectPosition = -1;
    /**
     * Holds a fraction string such as "0.8". When it is null or empty, convert leaves the VIP
     * views untouched.
     */
    private String percent ;

    public DressUpHeadGoodsAdapter(int layoutResId, int sectionHeadResId, List<GoodUIBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodUIBean item) {
        ImageView ivHead = helper.getView(2131363163);
        GoodsBean goodsBean = item.goodsBean;
        if (goodsBean != null) {
            int goodsId = goodsBean.getGoodsId();
            // Only dynamic heads have their own lookup. Every other type is looked up as a pendant
            // by goods id.
            if ("dynamicHead".equals(goodsBean.getGoodsType())) {
                DynamicHeadItemBean dynamicHead = DressUpManager.getDynamicHeadById(goodsId);
                if (dynamicHead != null) {
                    ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(dynamicHead.getImage()), 0);
                }
            } else {
                HeadPendantItemBean pendant = DressUpManager.getPendantById(goodsId);
                if (pendant != null) {
                    ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(pendant.getImage()), 0);
                }
            }
            helper.setText(R.id.tv_price, "X" + goodsBean.getPrice());
            helper.setText(R.id.tv_time, DressUpAdapter.expireText(goodsBean.getExpireDay())).
                    setBackgroundRes(R.id.tv_time, expireBackgroundRes(goodsBean.getExpireDay()));
            helper.setImageResource(R.id.iv_buy_type, goodsBean.getPriceType() == 1 ? 2131232170 : 2131232288);
            if (helper.getAdapterPosition() == selectPosition) {
                if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                    // For example, star level 4 uses index 3, the level-4 frame. Levels outside 2
                    // to 6 leave the frame unchanged.
                    helper.setImageResource(R.id.iv_header_select, pendantLevelRes[goodsBean.getStarLeval() - 1]);
                }
            } else {
                helper.setImageResource(R.id.iv_header_select, R.drawable.bg_pendant_un_select);
            }
            // All three child views send their taps to the item-child click listener.
            helper.addOnClickListener(R.id.iv_buy, 2131365028, R.id.iv_header_select);
            // setGone collapses the buy controls when the id is 0. The ll block below only turns
            // invisible and keeps its space.
            helper.setGone(R.id.iv_buy, goodsBean.getId()!= 0);
            helper.setGone(2131365028, goodsBean.getId()!= 0);
            helper.setVisible(R.id.ll, goodsBean.getId() != 0);
            ImageView ivVipIcon = helper.getView(R.id.iv_vip_icon);
            TextView tvVipPercent = helper.getView(R.id.tv_vip_percent);
            if (!TextUtils.isEmpty(percent)){
                // parseFloat throws NumberFormatException on a non-numeric string. The product is
                // truncated by the int cast: "0.8" gives 80 and shows 80%, while "1" gives 100 and
                // hides the badge.
                float percentTemp = Float.parseFloat(percent);
                int resultPercent = (int) (percentTemp * 100);
                if (resultPercent >= 0 && resultPercent < 100) { //享有VIP折扣优惠
                    ivVipIcon.setVisibility(View.VISIBLE);
                    tvVipPercent.setVisibility(View.VISIBLE);
                    tvVipPercent.setText(resultPercent + "%");
                } else {
                    ivVipIcon.setVisibility(View.GONE);
                    tvVipPercent.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodUIBean item) {
        StarsLevelView levelView = helper.getView(R.id.star_level_view);
        levelView.setStartCount(item.level);
        if (item.level >= 2 && item.level <= 6) {
            helper.setText(R.id.tv_level_title, ResourceHelper.getString(levelTitles[item.level - 1]));
        }
    }

    /**
     * Stores typeId as the fraction string that convert parses, then redraws every row.
     */
    public void setPercent(int percent, String typeId){
        this.percent = typeId;
        notifyDataSetChanged();
    }

    /**
     * Re-selecting the current position clears it to -1; any other position becomes the selection.
     * Every row is then redrawn.
     */
    public void setSelectPosition(int position) {
           if (selectPosition == position){
               selectPosition = -1;
           }else{
               selectPosition = position;
           }
        notifyDataSetChanged();
    }

    /**
     * Uses the same day buckets as DressUpGoodsAdapter with this adapter's own drawables: 0 or 30
     * and over, 7 to 29, and everything else.
     */
    public static int expireBackgroundRes(int day) {
        if (day == 0 || day >= 30) {
            return 2131230942;
        } else if (day >= 7) {
            return 2131230940;
        }
        return 2131230937;
    }
}

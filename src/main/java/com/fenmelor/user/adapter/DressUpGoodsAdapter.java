/*
 * Sectioned shop list for dress-up goods. convertHead draws a star-level header for each section.
 * convert draws each good by type (head pendant, dynamic head, number plate, colorful nickname or
 * badge) along with its expiry, price type and VIP pricing. selectPosition is shared state toggled
 * by setSelectPosition, which redraws every row so both the new and the old selection update.
 * showNobleDiscount is fixed at construction and decides whether the discount block can show at
 * all.
 */
package com.fenmelor.user.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.StarsLevelView;
import com.fenmelor.widget.UserNameView;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class DressUpGoodsAdapter extends BaseSectionQuickAdapter<GoodUIBean, BaseViewHolder> {
    /**
     * Section titles, indexed by star level - 1. convertHead only reads indexes 1 to 5, which are
     * levels 2 to 6.
     */
    private int[] levelTitles = {
            R.string.goods_level_title1,
            R.string.goods_level_title2,
            R.string.goods_level_title3,
            R.string.goods_level_title4,
            R.string.goods_level_title5,
            R.string.goods_level_title6
    };
    /**
     * -1 means no row is selected. It is compared with getAdapterPosition, which counts positions
     * in the full list with section headers included.
     */
    private int selectPosition = -1;
    private boolean showNobleDiscount;

    public DressUpGoodsAdapter(int layoutResId, int sectionHeadResId, List<GoodUIBean> data, boolean isVip) {
        super(layoutResId, sectionHeadResId, data);
        this.showNobleDiscount = isVip;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodUIBean item) {
        ImageView ivHead = helper.getView(2131363182);
        ImageView ivPlate = helper.getView(R.id.iv_plate);
        UserNameView nameView = helper.getView(R.id.user_name_view);
        GoodsBean goodsBean = item.goodsBean;
        if (goodsBean != null) {
            int goodsId = goodsBean.getGoodsId();
            // The type string decides which view gets the artwork. Any unmatched type is treated
            // as a head pendant and looked up by goods id.
            if ("dynamicHead".equals(goodsBean.getGoodsType())) {
                DynamicHeadItemBean dynamicHead = DressUpManager.getDynamicHeadById(goodsId);
                if (dynamicHead != null) {
                    ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(dynamicHead.getImage()), 0);
                }
            } else if ("numberPlate".equals(goodsBean.getGoodsType())) {
                ImageUtil.displayImage(mContext, ivPlate, UrlManager.getRealHeadPath(goodsBean.getGoodsImage()), 0);
            } else if ("colorfulNick".equals(goodsBean.getGoodsType())) {
                // Nickname styles and badges are previewed on the current user's own name. The
                // selected flag is passed so the view can render its selected look.
                nameView.applyDecoration(goodsBean.getGoodsType(), goodsBean.getGoodsId(),  helper.getAdapterPosition() == selectPosition);
                // When there is no user bean, the name text is left unset.
                if (UserManager.getInstance().getUserBean() != null) {
                    nameView.setName(UserManager.getInstance().getUserBean().nickName);
                }
            } else if ("badge".equals(goodsBean.getGoodsType())) {
                nameView.applyDecoration(goodsBean.getGoodsType(), goodsBean.getGoodsId(), helper.getAdapterPosition() == selectPosition);
                if (UserManager.getInstance().getUserBean() != null) {
                    nameView.setName(UserManager.getInstance().getUserBean().nickName);
                }
            } else {
                HeadPendantItemBean pendant = DressUpManager.getPendantById(goodsId);
                if (pendant != null) {
                    ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(pendant.getImage()), 0);
                }
            }
            // The text and the background come from the same expiry day, so they always fall in
            // matching buckets. For example, 0 days gives the permanent text and the first
            // background.
            helper.setText(R.id.tv_time, DressUpAdapter.expireText(goodsBean.getExpireDay())).
                    setBackgroundRes(R.id.tv_time, expireBackgroundRes(goodsBean.getExpireDay()));
            // Price type 1 picks one icon; every other value picks the other.
            helper.setImageResource(R.id.iv_buy_type, goodsBean.getPriceType() == 1 ? 2131232170 : 2131232288);
            // A selected row only changes its images when the good's star level is 2 to 6. For
            // other levels the selector keeps whatever state it had.
            if (helper.getAdapterPosition() == selectPosition) {
                if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                    helper.setImageResource(R.id.iv_header_select, 2131231490);
                    helper.setVisible(R.id.tv_header_select, true);
                }
            } else {
                helper.setImageResource(R.id.iv_header_select, 2131231491);
                helper.setVisible(R.id.tv_header_select, false);
            }
            // Taps on the selector are delivered through the adapter's item-child click listener.
            helper.addOnClickListener(R.id.iv_header_select);
            // setVisible hides with INVISIBLE, so when the good's id is 0 the block is hidden but
            // keeps its space.
            helper.setVisible(R.id.ll, goodsBean.getId() != 0);
            int price = goodsBean.getPrice();
            RelativeLayout rlVip = helper.getView(R.id.rl_vip);
            TextView tvVipPercent = helper.getView(R.id.tv_vip_percent);
            TextView tvVipPrice = helper.getView(R.id.tv_vip_price); //此处显示的是VIP的折后金额
            TextView tvPrice = helper.getView(2131365462);

            int percent = goodsBean.getNoblePercent(); //VIP折扣
            int vipPrice = goodsBean.getNoblePrice();  //VIP
            // A percent from 0 to 99 shows the struck-through original price beside the discounted
            // price. Any other value shows only the plain price, placed in the discounted-price
            // field.
            if (percent >= 0 && percent < 100) { //享有VIP折扣优惠
                tvPrice.setVisibility(View.VISIBLE);  //原始金额的
                rlVip.setVisibility(View.VISIBLE);
                tvVipPercent.setText(percent + "%");
                tvVipPrice.setText( "X" +vipPrice);
                tvPrice.setText("X" + price);
            } else {
                tvPrice.setVisibility(View.GONE);
                rlVip.setVisibility(View.GONE);
                tvVipPrice.setText("X" + price);
            }
            // The strike flag is OR-ed in on every bind; setting it again has no further effect.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //非VIP是不显示VIP折扣的
            if (!showNobleDiscount) {
                rlVip.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodUIBean item) {
        StarsLevelView levelView = helper.getView(R.id.star_level_view);
        levelView.setStartCount(item.level);
        // Only levels 2 to 6 set a title. Any other level leaves the title text as the recycled
        // view had it.
        if (item.level >= 2 && item.level <= 6) {
            helper.setText(R.id.tv_level_title, ResourceHelper.getString(levelTitles[item.level - 1]));
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Passing the current selection again clears it; any other position replaces it. For example,
     * tapping 3 twice goes to 3 and then back to -1.
     */
    public void setSelectPosition(int position) {
        if (selectPosition == position) {
            selectPosition = -1;
        } else {
            selectPosition = position;
        }
        notifyDataSetChanged();
    }

    /**
     * There are three buckets: 0 (permanent) or 30 and over; 7 to 29; and everything else, which
     * includes 1 to 6 and negatives.
     */
    public static int expireBackgroundRes(int day) {
        if (day == 0 || day >= 30) {
            return 2131233947;
        } else if (day >= 7) {
            return 2131233911;
        }
        return 2131233838;
    }
}

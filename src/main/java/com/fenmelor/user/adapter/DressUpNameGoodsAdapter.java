/*
 * Sectioned shop list for name decorations. Each good is previewed by applying its decoration to a
 * UserNameView that shows the current user's own avatar and nickname, next to the price, expiry,
 * price type and buy controls. Selection, toggled by setSelectPosition, swaps the frame for a
 * star-level drawable and is also passed to the name view. The VIP discount badge follows a
 * fraction string set through setPercent and parsed on each bind.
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
import com.fenmelor.widget.UserNameView;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class DressUpNameGoodsAdapter extends BaseSectionQuickAdapter<GoodUIBean, BaseViewHolder> {
    private int[] levelTitles = {
            R.string.goods_level_title1,
            R.string.goods_level_title2,
            R.string.goods_level_title3,
            R.string.goods_level_title4,
            R.string.goods_level_title5,
            R.string.goods_level_title6
    };

    /**
     * Indexed by star level - 1. Indexes 0 and 1 hold the same drawable, and only levels 2 to 6
     * read the array.
     */
    private int[] levelRes = {
            2131231032,
            2131231032,
            2131231033,
            2131231034,
            2131231035,
            2131231036
    };
    private int selectPosition = -1;
    private String percent ;

    public DressUpNameGoodsAdapter(int layoutResId, int sectionHeadResId, List<GoodUIBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodUIBean item) {
        UserNameView ivNameLink = helper.getView(R.id.user_name_view);
        ImageView ivHead = helper.getView(2131363178);
        GoodsBean goodsBean = item.goodsBean;
        if (goodsBean != null) {
            helper.setText(R.id.tv_price, "X" + goodsBean.getPrice());
            helper.setText(R.id.tv_time, DressUpAdapter.expireText(goodsBean.getExpireDay())).
                    setBackgroundRes(R.id.tv_time, expireBackgroundRes(goodsBean.getExpireDay()));
            helper.setImageResource(R.id.iv_buy_type, goodsBean.getPriceType() == 1 ? 2131232170 : 2131232288);
            if (helper.getAdapterPosition() == selectPosition) {
                if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                    // For example, star level 5 picks index 4. Other levels leave the frame as it
                    // was.
                    helper.setImageResource(R.id.iv_header_select, levelRes[goodsBean.getStarLeval() - 1]);
                }
            } else {
                helper.setImageResource(R.id.iv_header_select, 2131231037);
            }
            helper.addOnClickListener(R.id.iv_buy, 2131365028, R.id.iv_header_select);
            // The selection flag is passed along so the preview can show its selected form.
            ivNameLink.applyDecoration(goodsBean.getGoodsType(), goodsBean.getGoodsId(), helper.getAdapterPosition() == selectPosition);
            // With an id of 0, the buy icon, the second button, the price and the price-type icon
            // all collapse.
            helper.setGone(R.id.iv_buy, goodsBean.getId()!= 0);
            helper.setGone(2131365028, goodsBean.getId()!= 0);
            helper.setGone(R.id.tv_price, goodsBean.getId()!= 0);
            helper.setGone(R.id.iv_buy_type, goodsBean.getId()!= 0);
        }
        //头像设置
        if (UserManager.getInstance().getUserBean() != null) {
            // This runs even when goodsBean is null, so every item row shows the signed-in user's
            // avatar and nickname. With no user bean, both are left as they were.
            ImageUtil.displayStaticImage(mContext, ivHead,
                    UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().getHeadPicUrl()));
            ivNameLink.setName(UserManager.getInstance().getUserBean().nickName);
        }

        ImageView ivVipIcon = helper.getView(R.id.iv_vip_icon);
        TextView tvVipPercent = helper.getView(R.id.tv_vip_percent);
        // Works as in the head adapter: "0.8" shows 80% and "1" hides the badge. A null or empty
        // string leaves both views unchanged, and a non-numeric one throws NumberFormatException.
        if (!TextUtils.isEmpty(percent)){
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

    @Override
    protected void convertHead(BaseViewHolder helper, GoodUIBean item) {
        StarsLevelView levelView = helper.getView(R.id.star_level_view);
        levelView.setStartCount(item.level);
        // Only levels 2 to 6 set a title, using index level - 1. Other levels keep the existing
        // text.
        if (item.level >= 2 && item.level <= 6) {
            helper.setText(R.id.tv_level_title, ResourceHelper.getString(levelTitles[item.level - 1]));
        }
    }

    public void setEditable(boolean editable) {
    }

    /**
     * Keeps typeId as the fraction string that convert parses, then redraws every row.
     */
    public void setPercent(int percent, String typeId){
        this.percent = typeId;
        notifyDataSetChanged();
    }

    /**
     * Selecting the same position twice clears the selection to -1. Either way, the whole list is
     * redrawn.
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
     * Unlike its counterparts in the other goods adapters, this is an instance method. It uses the
     * same buckets: 0 or 30 and over, 7 to 29, and the rest.
     */
    public int expireBackgroundRes(int day) {
        if (day == 0 || day >= 30) {
            return 2131230941;
        } else if (day >= 7) {
            return 2131230939;
        }
        return 2131230938;
    }
}

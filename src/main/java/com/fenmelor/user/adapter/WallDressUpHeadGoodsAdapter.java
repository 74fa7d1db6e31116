/*
 * Shows owned head pendants or dynamic heads, depending on pendantMode, in a sectioned grid whose
 * header rows carry a star count and level title. Item rows load the catalogue image from
 * DressUpManager by goods id, fill the remaining-days badge and draw a selection frame.
 * setSelectPosition toggles which adapter position counts as selected, and clicks on the image
 * reach the adapter's child-click listener.
 */
package com.fenmelor.user.adapter;

import android.view.View;
import android.widget.ImageView;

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

public class WallDressUpHeadGoodsAdapter extends BaseSectionQuickAdapter<GoodUIBean, BaseViewHolder> {
    private int[] levelTitleIds = {R.string.goods_level_title1, R.string.goods_level_title2, R.string.goods_level_title3,
            R.string.goods_level_title4, R.string.goods_level_title5, R.string.goods_level_title6};
    /**
     * Read only at star level minus one for levels 2 to 6, so entry 0 is never used. For example,
     * level 4 reads index 3.
     */
    private int[] levelBgIds = {R.drawable.bg_pendant_level2_sel, R.drawable.bg_pendant_level2_sel, R.drawable.bg_pendant_level3_sel,
            R.drawable.bg_pendant_level4_sel, R.drawable.bg_pendant_level5_sel, R.drawable.bg_pendant_level6_sel};
    /**
     * -1 means nothing is selected. The value is compared with getAdapterPosition, and section
     * headers live in the same data list, so header rows count toward positions.
     */
    private int selectPosition = -1;
    private final boolean pendantMode;

    public WallDressUpHeadGoodsAdapter(int layoutResId, int sectionHeadResId, List<GoodUIBean> data, boolean pendantMode) {
        super(layoutResId, sectionHeadResId, data);
        this.pendantMode = pendantMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodUIBean item) {
        ImageView imageView = helper.getView(2131363163);
        GoodsBean goodsBean = item.goodsBean;
        helper.getView(2131365028).setVisibility(View.GONE);
        helper.getView(2131365249).setVisibility(View.GONE);

        if (goodsBean != null) {
            // Stays empty when the catalogue has no entry for the goods id; the display call is
            // still made with it.
            String url = "";
            if(pendantMode) {
                HeadPendantItemBean headPendantItemBean = DressUpManager.getPendantById(goodsBean.getGoodsId());
                if (headPendantItemBean != null) {
                    url = UrlManager.getRealHeadPath(headPendantItemBean.getImage());
                }
            }else{
                DynamicHeadItemBean dynamicHeadItemBean = DressUpManager.getDynamicHeadById(goodsBean.getGoodsId());
                if(dynamicHeadItemBean != null){
                    url = UrlManager.getRealHeadPath(dynamicHeadItemBean.getImage());
                }
            }
            ImageUtil.displayStaticImage(mContext, imageView, url);
            int price = goodsBean.getChipNum();
            helper.getView(2131363316).setVisibility(View.GONE);
            helper.setText(2131365262, "X" + price);
            helper.getView(2131365262).setVisibility(View.GONE);
            helper.setText(2131365257, DressUpAdapter.expireText(goodsBean.getExpireDay()))
                    .setBackgroundRes(2131365257, getExpireBgRes(goodsBean.getExpireDay()));
            // A priceType of 1 picks one icon, and any other value picks the other.
            helper.setImageResource(2131363316, goodsBean.getPriceType() == 1 ? 2131232170 : 2131232288);
            // A selected row whose star level is outside 2 to 6 gets no frame image here, so it
            // keeps what the recycled view last showed.
            if (helper.getAdapterPosition() == selectPosition) {
                if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                    helper.setImageResource(2131362963, levelBgIds[goodsBean.getStarLeval() - 1]);
                }
            } else {
                helper.setImageResource(2131362963, R.drawable.bg_pendant_un_select);
            }

            helper.addOnClickListener(2131363163);
        }
    }


    @Override
    protected void convertHead(BaseViewHolder helper, GoodUIBean item) {
        StarsLevelView starLevelView = helper.getView(2131364666);
        starLevelView.setStartCount(item.level);
        // Only levels 2 to 6 look up a title; level 2, for example, reads levelTitleIds[1]. Other
        // levels leave the title text untouched.
        if (item.level >= 2 && item.level <= 6) {
            helper.setText(2131365255, ResourceHelper.getString(levelTitleIds[item.level - 1]));
        }
    }

    // 再次点击已选中项时取消选中
    public void setSelectPosition(int position) {
        // The full notifyDataSetChanged is needed because both the previously selected row and the
        // new one must redraw their frames.
        if (selectPosition == position) {
            selectPosition = -1;
        } else {
            selectPosition = position;
        }
        notifyDataSetChanged();
    }

    // 按剩余天数选择背景
    public int getExpireBgRes(int expireDay) {
        // Uses the same buckets as elsewhere: 0 or 30 and over, 7 to 29, and below 7. For example,
        // 10 days maps to the middle resource.
        return (expireDay == 0 || expireDay >= 30) ?
                2131230942 : (expireDay >= 7 ? 2131230940 : 2131230937);
    }
}

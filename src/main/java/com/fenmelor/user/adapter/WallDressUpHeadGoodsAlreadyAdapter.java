/*
 * Flat, sectionless counterpart of the head-goods grid that binds a plain list of owned items.
 * Each row shows the pendant or dynamic-head image, chosen by pendantMode, along with its
 * remaining-days badge, its own star count and a selection frame. setSelectPosition toggles the
 * selected adapter position and rebinds all rows, and image clicks go to the child-click listener.
 */
package com.fenmelor.user.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.StarsLevelView;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

public class WallDressUpHeadGoodsAlreadyAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private int[] levelBgIds = {R.drawable.bg_pendant_level2_sel, R.drawable.bg_pendant_level2_sel, R.drawable.bg_pendant_level3_sel,
            R.drawable.bg_pendant_level4_sel, R.drawable.bg_pendant_level5_sel, R.drawable.bg_pendant_level6_sel};
    private int selectPosition = -1 ;
    private boolean pendantMode;

    public WallDressUpHeadGoodsAlreadyAdapter(int layoutResId, @Nullable List<GoodsBean> data, boolean pendantMode) {
        super(layoutResId, data);
        this.pendantMode = pendantMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView imageView = helper.getView(2131363163);
        // A null item skips the whole body, leaving the recycled row's views unchanged.
        if (item != null) {
            // Stays empty when the catalogue lookup returns null; it is still passed to the
            // display call.
            String url = "";
            if(pendantMode) {
                HeadPendantItemBean headPendantItemBean = DressUpManager.getPendantById(item.getGoodsId());
                if (headPendantItemBean != null) {
                    url = UrlManager.getRealHeadPath(headPendantItemBean.getImage());
                }
            }else{
                DynamicHeadItemBean dynamicHeadItemBean = DressUpManager.getDynamicHeadById(item.getGoodsId());
                if(dynamicHeadItemBean != null){
                    url = UrlManager.getRealHeadPath(dynamicHeadItemBean.getImage());
                }
            }
            ImageUtil.displayStaticImage(mContext, imageView, url);
            helper.setText(2131365257, DressUpAdapter.expireText(item.getExpireDay()))
                    .setBackgroundRes(2131365257, getExpireBgRes(item.getExpireDay()));

            StarsLevelView starLevelView = helper.getView(2131364659);
            starLevelView.setStartCount(item.getStarLeval());
            starLevelView.setVisibility(View.VISIBLE);
            Log.i("mydata", "starLevel:" + item.getStarLeval());

            // The level frame is used only for star levels 2 to 6, at index level minus one.
            // Unselected rows always get the plain frame.
            if (helper.getAdapterPosition() == selectPosition) {
                if (item.getStarLeval() >= 2 && item.getStarLeval() <= 6) {
                    helper.setImageResource(2131362963, levelBgIds[item.getStarLeval() - 1]);
                }
            } else {
                helper.setImageResource(2131362963, R.drawable.bg_pendant_un_select);
            }
            helper.addOnClickListener(2131363163);
        }
    }

    // 再次点击已选中项时取消选中
    public void setSelectPosition(int position) {
        // Passing the current position again resets it to -1. Every row is rebound so the old
        // frame is cleared.
        if (selectPosition == position) {
            selectPosition = -1;
        } else {
            selectPosition = position;
        }
        notifyDataSetChanged();
    }

    // 按剩余天数选择背景
    public int getExpireBgRes(int expireDay) {
        // For example, expire days of 0 and 45 both give the first resource, 10 the second and 2
        // the third.
        return (expireDay == 0 || expireDay >= 30) ?
                2131230942 : (expireDay >= 7 ? 2131230940 : 2131230937);
    }

}

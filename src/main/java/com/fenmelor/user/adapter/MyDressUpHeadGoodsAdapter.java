/*
 * Lists the user's own head pendants and dynamic heads in titled sections. For each row, convert
 * looks up the image in DressUpManager by goods id, using the dynamic-head table when the type is
 * "dynamicHead" and the pendant table otherwise. It then shows the days left and a frame drawable
 * chosen by star level for the selected row. setNewData presets the selection to the last entry
 * whose status is 1. setSelectPosition moves the selection without toggling it off.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.user.MyDressupUiBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

/**
 * 头像挂件
 **/
public class MyDressUpHeadGoodsAdapter extends BaseSectionQuickAdapter<MyDressupUiBean, BaseViewHolder> {
    /**
     * Indexed by star minus one. Only indexes 1 to 5 are read, because convert checks that the
     * star is 2 to 6 first.
     */
    private int[] levelBgIds = {
            R.drawable.bg_pendant_level2_sel,
            R.drawable.bg_pendant_level2_sel,
            R.drawable.bg_pendant_level3_sel,
            R.drawable.bg_pendant_level4_sel,
            R.drawable.bg_pendant_level5_sel,
            R.drawable.bg_pendant_level6_sel,};

    /**
     * -1 means no selection. It is reset on every setNewData.
     */
    private int selectPosition = -1;

    public MyDressUpHeadGoodsAdapter(int layoutResId, int sectionHeadResId, List<MyDressupUiBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MyDressupUiBean mItem) {
        ImageView ivHead = (ImageView) holder.getView(2131363163);
        UserProfileBean.DressPackBean.DataBean.SpecialBeansBean goodsBean = mItem.beansBean;
        if (goodsBean != null) {
            int goodsId = goodsBean.getGoodsId();
            // Any type other than "dynamicHead", including null, goes to the pendant lookup. When
            // the lookup finds nothing, no image is set.
            if ("dynamicHead".equals(goodsBean.getGoodsType())) {
                DynamicHeadItemBean bean = DressUpManager.getDynamicHeadById(goodsId);
                if (bean != null) {
                    ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(bean.getImage()), 0);
                }
            } else {
                HeadPendantItemBean itemBean = DressUpManager.getPendantById(goodsId);
                if (itemBean != null) {
                    ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(itemBean.getImage()), 0);
                }
            }
            // Starts from getExpire. When both start and end times are non-zero, it is replaced by
            // DateTimeUtils.getDay of the end time.
            int expireTxt = goodsBean.getExpire();
            if (goodsBean.getEndTime() != 0 && goodsBean.getStartTime() != 0) {
                expireTxt = DateTimeUtils.getDay(goodsBean.getEndTime());
            }
            holder.setText(2131365257, DressUpAdapter.expireText(expireTxt))
                    .setBackgroundRes(2131365257, getExpireBackgroundRes(expireTxt));
            // Only the selected row with a star of 2 to 6 gets a level frame; star 5 reads index
            // 4. Every other case uses the unselected drawable.
            if (holder.getAdapterPosition() == selectPosition) {
                if (goodsBean.getStar() >= 2 && goodsBean.getStar() <= 6) {
                    holder.setImageResource(2131362963, levelBgIds[goodsBean.getStar() - 1]);
                } else {
                    holder.setImageResource(2131362963, R.drawable.bg_pendant_un_select);
                }
            } else {
                holder.setImageResource(2131362963, R.drawable.bg_pendant_un_select);
            }

        }
    }

    @Override
    protected void convertHead(BaseViewHolder holder, MyDressupUiBean mItem) {
        // Header rows show the item's header text.
        holder.setText(2131365255, mItem.header);
    }

    @Override
    public void setNewData(@Nullable List<MyDressupUiBean> data) {
        // Reset before the scan, so a list with no status-1 entry ends with nothing selected. When
        // several entries have status 1, the last one wins. The index counts every entry in the
        // list, headers included.
        selectPosition = -1;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                UserProfileBean.DressPackBean.DataBean.SpecialBeansBean
                        goodsBean = data.get(i).beansBean;
                if (goodsBean == null) continue;
                if (goodsBean.getStatus() == 1) {
                    selectPosition = i;
                }
            }
        }
        // Called after the selection is computed, so the redraw it triggers uses the new position.
        super.setNewData(data);
    }

    /**
     * Passing the current position does nothing and triggers no redraw. Any other value, including
     * -1, replaces the selection and redraws every row.
     */
    public void setSelectPosition(int position) {
        if (this.selectPosition != position) {
            selectPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * 0, or 30 days and more, gives the first background; 7 to 29 gives the second; anything else
     * gives the third. For example, 3 gives the third.
     */
    public int getExpireBackgroundRes(int expireTime) {
        if (expireTime == 0 || expireTime >= 30) {
            return 2131230942;
        } else if (expireTime >= 7) {
            return 2131230940;
        } else {
            return 2131230937;
        }
    }
}

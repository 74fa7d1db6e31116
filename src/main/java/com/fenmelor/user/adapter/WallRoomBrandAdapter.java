/*
 * Lists number-plate goods in star-level sections in one of two visual styles fixed at
 * construction. A styleType of 1 uses levelBgIds, its own unselected frame and getExpireBgRes,
 * while any other value uses the alternate frames and getAltExpireBgRes. Both styles load the
 * plate's resource image from DressUpManager by goods id. The days shown come from the stored
 * expire day unless the goods has both a start and an end time, in which case they are computed
 * from the end time.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.StarsLevelView;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class WallRoomBrandAdapter extends BaseSectionQuickAdapter<GoodUIBean, BaseViewHolder> {

    /**
     * Only 1 is tested; every other value selects the alternate style.
     */
    private int styleType = 1;

    private int[] levelTitleIds = {R.string.goods_level_title1, R.string.goods_level_title2, R.string.goods_level_title3,
            R.string.goods_level_title4, R.string.goods_level_title5, R.string.goods_level_title6};
    private int[] levelBgIds = {2131230862, 2131230862, 2131230863,
            2131230864, 2131230865, 2131230866};
    /**
     * The same ids as the name-goods adapters' selected frames.
     */
    private int[] altLevelBgIds = {2131231032, 2131231032, 2131231033,
            2131231034, 2131231035, 2131231036};
    private int selectPosition = -1;

    public WallRoomBrandAdapter(int layoutResId, int sectionHeadResId, List<GoodUIBean> data, int styleType) {
        super(layoutResId, sectionHeadResId, data);
        this.styleType = styleType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodUIBean item) {
        ImageView imageView = helper.getView(2131363163);
        GoodsBean goodsBean = item.goodsBean;

        if (goodsBean != null) {
            int goodsId = goodsBean.getGoodsId();
            int expireDay = goodsBean.getExpireDay();
            // Both times must be non-zero. A plate with only an end time keeps its stored expire
            // day.
            if (goodsBean.getEndTime() != 0 && goodsBean.getStartTime() != 0) {
                expireDay = DateTimeUtils.getDay(goodsBean.getEndTime());
            }

            // The two branches load the image the same way and differ only in frame and badge
            // resources.
            if (styleType == 1) {
                NumberPlateItemBean numberPlateItemBean = DressUpManager.getNumberPlateById(goodsId);
                if (numberPlateItemBean != null) {
                    ImageUtil.displayImage(mContext, imageView, UrlManager.getRealHeadPath(numberPlateItemBean.getResource()), 0);
                }

                helper.setText(2131365257, DressUpAdapter.expireText(expireDay)).setBackgroundRes(2131365257, getExpireBgRes(expireDay));
                // Selected rows get a frame only for star levels 2 to 6, at index level minus one.
                if (helper.getAdapterPosition() == selectPosition) {
                    if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                        helper.setImageResource(2131362963, levelBgIds[goodsBean.getStarLeval() - 1]);
                    }
                } else {
                    helper.setImageResource(2131362963, 2131230861);
                }
            } else {
                NumberPlateItemBean numberPlateItemBean = DressUpManager.getNumberPlateById(goodsId);
                if (numberPlateItemBean != null) {
                    ImageUtil.displayImage(mContext, imageView, UrlManager.getRealHeadPath(numberPlateItemBean.getResource()), 0);
                }

                helper.setText(2131365257, DressUpAdapter.expireText(expireDay)).setBackgroundRes(2131365257, getAltExpireBgRes(expireDay));
                if (helper.getAdapterPosition() == selectPosition) {
                    if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                        helper.setImageResource(2131362963, altLevelBgIds[goodsBean.getStarLeval() - 1]);
                    }
                } else {
                    helper.setImageResource(2131362963, 2131231037);
                }
            }


        }
    }


    @Override
    protected void convertHead(BaseViewHolder helper, GoodUIBean item) {
        StarsLevelView starLevelView = helper.getView(2131364666);
        starLevelView.setStartCount(item.level);
        // Only levels 2 to 6 get a title; for example, level 5 reads levelTitleIds[4].
        if (item.level >= 2 && item.level <= 6) {
            helper.setText(2131365255, ResourceHelper.getString(levelTitleIds[item.level - 1]));
        }
    }


    // 再次点击已选中项时取消选中
    public void setSelectPosition(int position) {
        // Every row is rebound because the previously selected row must return to the unselected
        // frame.
        if (selectPosition == position) {
            selectPosition = -1;
        } else {
            selectPosition = position;
        }
        notifyDataSetChanged();
    }

    // 按剩余天数选择背景
    public int getExpireBgRes(int expireDay) {
        // Used for style 1 and matches the head-goods adapters' resources. For example, 0 or 40
        // days gives the first resource.
        return (expireDay == 0 || expireDay >= 30) ?
                2131230942 : (expireDay >= 7 ? 2131230940 : 2131230937) ;
    }

    public int getAltExpireBgRes(int expireDay) {
        // Used for every other style, with the same buckets and the name-goods adapters'
        // resources. For example, 20 days gives the middle resource.
        return (expireDay == 0 || expireDay >= 30) ?
                2131230941 : (expireDay >= 7 ? 2131230939 : 2131230938);
    }

}

/*
 * Binds a user's owned number plates into list cells, showing each plate's image, remaining days
 * and star-level badge. The type passed to the constructor is fixed for the adapter's life and
 * picks between two image fields and two sets of badge and day-background drawables. A single
 * highlighted row is tracked by adapter position: setSelectPosition toggles it and redraws the
 * list, and convert gives only that row a coloured badge. Remaining days come from the stored
 * expire-day count unless both start and end times are set, in which case they are recomputed from
 * the end time.
 */
package com.fenmelor.user.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.StarsLevelView;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;

import java.util.List;

public class WallRoomBrandAlreadyAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * 1 selects the resource image, the first badge array and getDayBackground; any other value
     * selects the plain image, altLevelBadgeIds and getDayBackgroundAlt.
     */
    private int type = 1;
    /**
     * Indexed by starLevel - 1, and convert reads only levels 2 to 6, so indexes 1 to 5 are used;
     * star level 3 reads index 2, the green badge.
     */
    private int[] levelBadgeIds = {
            R.mipmap.dress_icon_new_level_starthreeblue,
            R.mipmap.dress_icon_new_level_starthreeblue,
            R.mipmap.dress_icon_new_level_starthreegreen,
            R.mipmap.dress_icon_new_level_starthreegold,
            R.mipmap.dress_icon_new_level_starthreered,
            R.mipmap.dress_icon_new_level_starthreepurple
    };
    private int[] altLevelBadgeIds = {
            R.mipmap.dress_icon_new_level_starthree,
            R.mipmap.dress_icon_new_level_starthree,
            R.mipmap.dress_icon_old_level_starthree_green,
            R.mipmap.dress_icon_old_level_starthree_gold,
            R.mipmap.dress_icon_old_level_starthree_red,
            R.mipmap.dress_icon_old_level_starthree_purple
    };

    /**
     * Adapter position of the highlighted row, or -1 when none is highlighted.
     */
    private int selectedPosition = -1;

    public WallRoomBrandAlreadyAdapter(int layoutResId, List<GoodsBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView ivIcon = helper.getView(2131363163);
        if (item != null) {
            int goodsId = item.getGoodsId();
            int days = item.getExpireDay();
            // A plate with both times set has been started, so its days are derived from the end
            // time; otherwise the stored expire-day count is shown as is.
            if (item.getEndTime() != 0 && item.getStartTime() != 0) {
                days = DateTimeUtils.getDay(item.getEndTime());
            }
            if (type==1){
                NumberPlateItemBean headBean = DressUpManager.getNumberPlateById(goodsId);
                if (headBean != null) {
                    ImageUtil.displayImage(mContext, ivIcon, UrlManager.getRealHeadPath(headBean.getResource()), 0);
                }
                helper.setText(2131365257, DressUpAdapter.expireText(days))
                        .setBackgroundRes(2131365257, getDayBackground(days));

                // Only the selected row gets a coloured badge; a selected row with a star level
                // outside 2 to 6 leaves iv_level as it was.
                if (helper.getAdapterPosition() == selectedPosition) {
                    if (item.getStarLeval()>=2 && item.getStarLeval()<=6) {
                        helper.setImageResource(R.id.iv_level, levelBadgeIds[item.getStarLeval() - 1]);
                    }
                } else {
                    helper.setImageResource(R.id.iv_level, R.mipmap.dress_icon_old_level_star);
                }
                StarsLevelView starsLevelView = helper.getView(R.id.color_no_limit);
                starsLevelView.setStartCount(item.getStarLeval());
                starsLevelView.setVisibility(View.VISIBLE);
                Log.i("mydata","starLevel:"+item.getStarLeval());
            }else {
                // Other types use getImage instead of getResource and leave the StarsLevelView
                // untouched.
                NumberPlateItemBean headBean = DressUpManager.getNumberPlateById(goodsId);
                if (headBean != null) {
                    ImageUtil.displayImage(mContext, ivIcon, UrlManager.getRealHeadPath(headBean.getImage()), 0);
                }
                helper.setText(2131365257, DressUpAdapter.expireText(days))
                        .setBackgroundRes(2131365257, getDayBackgroundAlt(days));

                if (helper.getAdapterPosition() == selectedPosition) {
                    if (item.getStarLeval()>=2 && item.getStarLeval()<=6) {
                        helper.setImageResource(R.id.iv_level, altLevelBadgeIds[item.getStarLeval() - 1]);
                    }
                } else {
                    helper.setImageResource(R.id.iv_level, R.mipmap.dress_icon_new_level_star_overage);
                }
            }

        }


    }


    /**
     * Tapping the highlighted row again clears it to -1. A full refresh redraws both the old and
     * the new row.
     */
    public void setSelectPosition(int pos) {
        if (selectedPosition == pos) {
            selectedPosition = -1;
        } else {
            selectedPosition = pos;
        }
        notifyDataSetChanged();
    }

    /**
     * 时间按天数显示
     */
    public int getDayBackground(int day) {
        // A day count of 0 is treated like 30 or more. For example, 45 and 0 give the infinity
        // background, 10 gives the week background and 3 gives the day background.
        if (day == 0 || day >= 30) {
            return R.mipmap.dress_month_infinity_bg;
        } else if (day >= 7) {
            return R.mipmap.dress_month_week_bg;
        } else {
            return R.mipmap.dress_month_day_bg;
        }
    }

    /**
     * Same thresholds as getDayBackground, using the alternate drawables.
     */
    public int getDayBackgroundAlt(int day) {
        if (day == 0 || day >= 30) {
            return R.mipmap.dress_month_bg_overage;
        } else if (day >= 7) {
            return R.mipmap.dress_week_bg_overage;
        } else {
            return R.mipmap.dress_day_bg_overage;
        }
    }



}

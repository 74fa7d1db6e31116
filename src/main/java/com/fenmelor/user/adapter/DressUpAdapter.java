/*
 * Shows the dress-up items a user owns. Each row looks up the pendant by goods id through
 * DressUpManager, loads its image, shows the remaining time and sets a star background from
 * levelTitles. A row whose pendant is not found gets no binding at all. The static expireText is
 * also used by the goods adapters to label durations.
 */
package com.fenmelor.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

public class DressUpAdapter extends BaseQuickAdapter<UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean, BaseViewHolder> {

    private int[] levelTitles;

    @Override
    protected void convert(BaseViewHolder helper, UserProfileBean.DressPackWallBean.DataBean.SpecialBeansBean item) {
        HeadPendantItemBean pendant = DressUpManager.getPendantById(item.getGoodsId());
        ImageView ivHead = helper.getView(2131363197);
        // When the lookup fails, nothing in the row is set, so a recycled view keeps what it last
        // showed.
        if (pendant != null) {
            ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(pendant.getImage()));
            helper.setText(2131365124, expireText(item.getExpire()));
            // Stars 2 to 6 pick entry star - 1, so star 3 uses index 2. Any other star value falls
            // back to entry 0.
            if (item.getStar() >= 2 && item.getStar() <= 6) {
                helper.setBackgroundRes(R.id.iv_star, levelTitles[item.getStar() - 1]);
            } else {
                helper.setBackgroundRes(R.id.iv_star, levelTitles[0]);
            }
        }
    }

    /**
     * Zero days means a permanent item. Values from 1 to 10 use one format string, and every other
     * value, negatives and 11 or more included, uses the general one. For example, 5 gives
     * days_1_10 and 30 gives days.
     */
    public static String expireText(int day) {
        if (day == 0) {
            return ResourceHelper.getString(R.string.permanent);
        } else if (day > 0 && day <= 10) {
            return ResourceHelper.format(R.string.days_1_10, day);
        }
        return ResourceHelper.format(R.string.days, day);
    }

    protected DressUpAdapter() {
        super(0);
    }
}

/*
 * Shows dress-up goods in sections by star level. Each section header shows a star count, plus a
 * title for levels 2 to 6. Each item loads its image from the DressUpManager pendant or
 * dynamic-head table, picked by goods type. It also shows an expiry label with a background chosen
 * from the day count, and a selection marker. At most one item is selected at a time.
 * setSelectPosition toggles that item and redraws the whole list.
 */
package com.fenmelor.user.adapter;

import android.text.TextUtils;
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

public class JackPotDressUpHeadGoodsAdapter extends BaseSectionQuickAdapter<GoodUIBean, BaseViewHolder> {
    /**
     * Read at level minus 1 for levels 2 to 6, so level 3 gives goods_level_title3. Entry 0 is
     * never read here.
     */
    private int[] levelTitles = new int[]{
            R.string.goods_level_title1,
            R.string.goods_level_title2,
            R.string.goods_level_title3,
            R.string.goods_level_title4,
            R.string.goods_level_title5,
            R.string.goods_level_title6,
    };
    /**
     * Read at star level minus 1 for levels 2 to 6, so level 2 uses the second entry and gets
     * pendant_level_1.
     */
    private int[] levelIcons = new int[]{
            R.drawable.pendant_level_1,
            R.drawable.pendant_level_1,
            R.drawable.pendant_level_2,
            R.drawable.pendant_level_3,
            R.drawable.pendant_level_4,
            R.drawable.pendant_level_5,
    };
    /**
     * 点击选中的项，不允许选中多个
     */
    private int selectPosition = -1;

    public JackPotDressUpHeadGoodsAdapter(int layoutResId, int sectionHeadResId, List<GoodUIBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodUIBean item) {
        ImageView bagPic = helper.getView(R.id.bag_pic);
        GoodsBean goodsBean = item.goodsBean;
        // An item without goods data leaves its views as they were last bound.
        if (goodsBean != null) {
            helper.getView(R.id.selected_tag).setVisibility(View.GONE);
            // 未解锁
            helper.getView(R.id.no_unlock).setVisibility(View.GONE);

            // The goods type "headPendant" is looked up in the pendant table, and every other type
            // in the dynamic-head table. When the lookup finds nothing, the previous image stays.
            if (TextUtils.equals("headPendant", goodsBean.getGoodsType())) {
                HeadPendantItemBean pendant = DressUpManager.getPendantById(goodsBean.getGoodsId());
                if (pendant != null) {
                    String icon = UrlManager.getRealHeadPath(pendant.getImage());
                    ImageUtil.displayStaticImage(mContext, bagPic, icon);
                }
            } else {
                DynamicHeadItemBean dynamicHead = DressUpManager.getDynamicHeadById(goodsBean.getGoodsId());
                if (dynamicHead != null) {
                    ImageUtil.displayStaticImage(mContext, bagPic, UrlManager.getRealHeadPath(dynamicHead.getImage()));
                }
            }
            // 过期时间
            helper.setText(R.id.expire_day, DressUpAdapter.expireText(goodsBean.getExpireDay()))
                    .setBackgroundRes(R.id.expire_day, getExpireBackground(goodsBean.getExpireDay()));

            helper.getView(R.id.gift_flag).setVisibility(View.GONE);

            // A selected item whose star level is outside 2 to 6 keeps whatever select image it
            // had before.
            if (helper.getAdapterPosition() == selectPosition) {
                if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                    helper.setImageResource(R.id.select,
                            levelIcons[goodsBean.getStarLeval() - 1]);
                }
            } else {
                helper.setImageResource(R.id.select, R.drawable.bg_pendant_un_select);
            }

            // Taps on the picture go to any listener set through setOnItemChildClickListener.
            helper.addOnClickListener(R.id.bag_pic);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodUIBean item) {
        StarsLevelView starsLevelView = helper.getView(R.id.starsLevelView);
        // The star count is set for every header, but a level outside 2 to 6 leaves the title text
        // as it was.
        starsLevelView.setStartCount(item.level);
        if (item.level >= 2 && item.level <= 6) {
            // 多星装扮
            helper.setText(R.id.star_content_text, ResourceHelper.getString(levelTitles[item.level - 1]));
        }
    }

    /**
     * 设置选择的内容
     */
    public void setSelectPosition(int position) {
        // Passing the selected position a second time clears the selection back to -1.
        if (selectPosition == position) {
            selectPosition = -1;
        } else {
            selectPosition = position;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取过期时间的背景色
     */
    public int getExpireBackground(int day) {
        // Day ranges: 0, and 30 or more, use the permanent background. 7 to 29 use the days
        // background. Anything below 7, negatives included, uses the single-day background.
        // Examples: 10 gives days, 3 gives day, 45 gives permanent.
        if (day == 0) {
            // 永久
            return R.drawable.bg_bag_expire_permanent;
        }
        if (day < 30) {
            if (day >= 7) {
                return R.drawable.bg_bag_expire_days;
            } else {
                return R.drawable.bg_bag_expire_day;
            }
        } else {
            return R.drawable.bg_bag_expire_permanent;
        }
    }
}

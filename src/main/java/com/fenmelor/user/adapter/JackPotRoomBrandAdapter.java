/*
 * Renders a sectioned list of room-brand goods, each row showing the goods image, expiry text and
 * a frame image that differs for the selected row. For goods of type "numberPlate", convert first
 * copies image and resource from DressUpManager's number-plate config into the GoodsBean itself.
 * That changes the list item, so later binds and any other holder of the same bean see the config
 * values. Headers show stars, a title for levels 2 to 6, and one view whose visibility depends on
 * whether the header sits at position 0. A single selected adapter position is toggled by
 * setSelectPosition.
 */
package com.fenmelor.user.adapter;

import android.view.View;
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
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

public class JackPotRoomBrandAdapter extends BaseSectionQuickAdapter<GoodUIBean, BaseViewHolder> {

    /**
     * Indexed by level minus one. Only indexes 1 to 5 are read, because the header checks for
     * levels 2 to 6 first.
     */
    private int[] levelTitleIds = {
            R.string.goods_level_title1,
            R.string.goods_level_title2,
            R.string.goods_level_title3,
            R.string.goods_level_title4,
            R.string.goods_level_title5,
            R.string.goods_level_title6,};
    /**
     * Looked up with the star level minus one, and only for the selected row.
     */
    private int[] levelIconIds = {
            2131231032,
            2131231032,
            2131231033,
            2131231034,
            2131231035,
            2131231036,
    };

    /**
     * -1 means no row is selected. The value is an adapter position, which includes header rows.
     */
    private int selectPosition = -1;

    public JackPotRoomBrandAdapter(int layoutResId, int sectionHeadResId, List<GoodUIBean> data) {
        super(layoutResId, sectionHeadResId, data);

    }


    @Override
    protected void convert(BaseViewHolder holder, GoodUIBean mItem) {
        ImageView ivHead = (ImageView) holder.getView(2131363163);
        GoodsBean goodsBean = mItem.goodsBean;
        if (goodsBean != null) {
            int goodsId = goodsBean.getGoodsId();
            holder.getView(2131365028).setVisibility(View.GONE);
            holder.getView(2131363162).setVisibility(View.GONE);
            holder.getView(2131365249).setVisibility(View.GONE);
            holder.getView(2131365262).setVisibility(View.GONE);
            holder.getView(2131363316).setVisibility(View.GONE);
            // The constant is on the left, so a null goods type simply fails the test.
            if ("numberPlate".equals(goodsBean.getGoodsType())) {
                // When the config has no entry for this id, the bean keeps the image and resource
                // it already had.
                NumberPlateItemBean bean = DressUpManager.getNumberPlateById(goodsId);
                if (bean != null) {
                    goodsBean.setGoodsImage(bean.getImage());
                    goodsBean.setResource(bean.getResource());
                }
            }
            holder.setText(2131365257, DressUpAdapter.expireText(goodsBean.getExpireDay()))
                    .setBackgroundRes(2131365257, getExpireBackgroundRes(goodsBean.getExpireDay()));
            // For example, the selected row with star level 4 reads index 3. A level outside 2 to
            // 6 makes no image call.
            if (holder.getAdapterPosition() == selectPosition) {
                if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                    holder.setImageResource(2131362963, levelIconIds[goodsBean.getStarLeval() - 1]);
                }
            } else {
                holder.setImageResource(2131362963, 2131231037);
            }
            // Read after the number-plate overwrite, so number plates show the config image.
            String image = goodsBean.getGoodsImage();
            ImageUtil.displayRoomBrandImg(mContext, ivHead, UrlManager.getRealHeadPath(image), 0);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder holder, GoodUIBean mItem) {
        StarsLevelView starLevel = holder.getView(2131364666);
        starLevel.setStartCount(mItem.level);
        if (mItem.level >= 2 && mItem.level <= 6) {
            holder.setText(2131365255, ResourceHelper.getString(levelTitleIds[mItem.level - 1]));
        }
        // The header at adapter position 0 differs from other headers in this view's visibility.
        holder.setGone(2131363253, holder.getAdapterPosition() != 0);
    }

    /**
     * Choosing the current position again clears the selection. Any call redraws every row, so the
     * old selection's frame image resets.
     */
    public void setSelectPosition(int selectPosition) {
        if (this.selectPosition == selectPosition) {
            this.selectPosition = -1;
        } else {
            this.selectPosition = selectPosition;
        }
        notifyDataSetChanged();
    }

    /**
     * 0, or 30 days and more, gives the first background; 7 to 29 gives the second; the rest,
     * including negatives, gives the third. For example, 5 gives the third.
     */
    public int getExpireBackgroundRes(int expireTime) {
        if (expireTime == 0 || expireTime >= 30) {
            return 2131230941;
        } else if (expireTime >= 7) {
            return 2131230939;
        } else {
            return 2131230938;
        }
    }
}

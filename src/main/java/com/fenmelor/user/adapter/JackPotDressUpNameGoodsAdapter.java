/*
 * Renders a sectioned list of goods in which every row shows the logged-in user's avatar and
 * nickname, so each row previews how the name looks with that goods' decoration applied. Section
 * headers show a star count and, for levels 2 to 6, a level title. Item rows show expiry text and
 * a background chosen from the days left. The adapter keeps one selected adapter position:
 * setSelectPosition toggles it and redraws all rows, and convert compares each row's position with
 * it to pick the frame image and to tell the name view whether the row is selected.
 */
package com.fenmelor.user.adapter;

import android.view.View;
import android.widget.ImageView;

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

public class JackPotDressUpNameGoodsAdapter extends BaseSectionQuickAdapter<GoodUIBean, BaseViewHolder> {

    /**
     * Indexed by level minus one. Both readers first check that the level is 2 to 6, so only
     * indexes 1 to 5 are ever read.
     */
    private int[] levelTitleIds = {
            R.string.goods_level_title1,
            R.string.goods_level_title2,
            R.string.goods_level_title3,
            R.string.goods_level_title4,
            R.string.goods_level_title5,
            R.string.goods_level_title6,};
    /**
     * Same indexing as levelTitleIds, read with the goods' star level only for the selected row.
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
     * -1 means nothing is selected. Otherwise it holds an adapter position, which counts header
     * rows as well as item rows.
     */
    private int selectPosition = -1;

    public JackPotDressUpNameGoodsAdapter(int layoutResId, int sectionHeadResId, List<GoodUIBean> data) {
        super(layoutResId, sectionHeadResId, data);

    }


    @Override
    protected void convert(BaseViewHolder holder, GoodUIBean mItem) {
        UserNameView tvName = (UserNameView) holder.getView(2131365829);
        ImageView ivHead = (ImageView) holder.getView(2131363178);
        GoodsBean goodsBean = mItem.goodsBean;
        if (goodsBean != null) {
            holder.getView(2131365028).setVisibility(View.GONE);
            holder.getView(2131365249).setVisibility(View.GONE);
            holder.getView(2131365262).setVisibility(View.GONE);
            holder.setText(2131365257, DressUpAdapter.expireText(goodsBean.getExpireDay()))
                    .setBackgroundRes(2131365257, getExpireBackgroundRes(goodsBean.getExpireDay()));
            holder.getView(2131363316).setVisibility(View.GONE);
            // For the selected row, star level 3 reads index 2. A star level outside 2 to 6 makes
            // no image call here.
            if (holder.getAdapterPosition() == selectPosition) {
                if (goodsBean.getStarLeval() >= 2 && goodsBean.getStarLeval() <= 6) {
                    holder.setImageResource(2131362963, levelIconIds[goodsBean.getStarLeval() - 1]);
                }
            } else {
                holder.setImageResource(2131362963, 2131231037);
            }
            // Clicks on this view reach the item-child click listener set on the adapter, where
            // the caller can call setSelectPosition.
            holder.addOnClickListener(2131362963);
            // The last argument tells the name view whether this row is the selected one.
            tvName.applyDecoration(goodsBean.getGoodsType(), goodsBean.getGoodsId(), holder.getAdapterPosition() == selectPosition);
        }
        // Avatar and nickname come from the current user, not from the item. They are set even
        // when goodsBean is null, and they are skipped when no user bean is loaded.
        if (UserManager.getInstance().getUserBean() != null) {
            ImageUtil.displayStaticImage(mContext, ivHead, UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().getHeadPicUrl()));
            tvName.setName(UserManager.getInstance().getUserBean().nickName);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder holder, GoodUIBean mItem) {
        StarsLevelView starLevel = holder.getView(2131364666);
        starLevel.setStartCount(mItem.level);
        if (mItem.level >= 2 && mItem.level <= 6) {
            holder.setText(2131365255, ResourceHelper.getString(levelTitleIds[mItem.level - 1]));
        }
    }

    /**
     * Passing the position that is already selected clears the selection. Every call redraws the
     * whole list, so the previously selected row also goes back to the unselected image.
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
     * Days of 0, or 30 and more, share the first background; 7 to 29 get the second; anything
     * else, such as 1 to 6 or a negative value, gets the third. For example, 10 returns the
     * second.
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

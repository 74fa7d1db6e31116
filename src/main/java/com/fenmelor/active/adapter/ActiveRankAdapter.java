/*
 * Binds one ranking row per ActiveRankBean, with a medal image for the first three adapter
 * positions and a printed rank number for the rest. It also shows the nickname, the formatted
 * score, the avatar and three level badges. The badges come from the bean's optional level info
 * and riches/charm data. Each badge is cleared when its data is missing, so recycled rows never
 * keep a previous user's icons.
 */
package com.fenmelor.active.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;
import com.lee.module_base.api.bean.active.ActiveRankBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.view.NiceImageView;

import java.util.List;

public class ActiveRankAdapter extends BaseQuickAdapter<ActiveRankBean, BaseViewHolder> {


    public ActiveRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActiveRankBean item) {

        // The score is turned into a string and passed through NumberUtils.formatNumber before
        // display.
        String scoreStr = NumberUtils.INSTANCE.formatNumber(String.valueOf(item.getScore()));

        // Rank comes from the adapter position, not from the bean, so the list must arrive already
        // sorted. Positions 0 to 2 clear the number text and show the rank1 to rank3 image. In
        // this library, setGone with true makes the view visible.
        if (holder.getAdapterPosition() == 0) {
            holder.setText(R.id.tv_active_rank_num, "");
            holder.setImageResource(R.id.iv_active_bg, R.drawable.rank1);
            holder.setGone(R.id.iv_active_bg,true);
        } else if (holder.getAdapterPosition() == 1) {
            holder.setText(R.id.tv_active_rank_num, "");
            holder.setImageResource(R.id.iv_active_bg, R.drawable.rank2);
            holder.setGone(R.id.iv_active_bg,true);
        } else if (holder.getAdapterPosition() == 2) {
            holder.setText(R.id.tv_active_rank_num, "");
            holder.setImageResource(R.id.iv_active_bg, R.drawable.rank3);
            holder.setGone(R.id.iv_active_bg,true);
        } else {
            // Example: position 3 prints "4", and the medal image is set to GONE.
            holder.setText(R.id.tv_active_rank_num, String.valueOf(holder.getAdapterPosition() + 1));
            holder.setGone(R.id.iv_active_bg,false);
        }


        holder.setText(R.id.tv_active_rank_name, item.getNickName())
                .setText(R.id.tv_active_rank_get_num, scoreStr);


        NiceImageView headView = holder.getView(R.id.iv_active_rank_head);
        // A missing avatar falls back to the default head mipmap.
        ImageUtil.displayImage(mContext, headView, UrlManager.getRealHeadPath(item.getHeadPicUrl()),
                R.mipmap.ic_default_head);

        NiceImageView niceImageViewLevel = holder.getView(R.id.iv_active_rank_lv);


        LevelInfoBean userLevelInfoBean = item.getUserLevelInfoBean();

        // With no level info the level image is cleared, so a recycled row does not keep its
        // earlier level icon.
        if (userLevelInfoBean != null) {

            // The level number is mapped to a drawable through LevelIconTable, with icon_level1 as
            // the fallback.
            ImageUtil.displayStaticImage(mContext, niceImageViewLevel,
                    LevelIconTable.getInstance()
                            .getLevelIconResId(userLevelInfoBean.getLevel()),
                    R.drawable.icon_level1);

        } else {
            niceImageViewLevel.setImageDrawable(null);
        }


        RichAndCharmBean userRichesCharm = item.getUserRichesCharm();

        // Riches level maps through getAltResId and charm level through getLevelResId. Both are
        // cleared when the bean is null.
        if (userRichesCharm != null) {
            holder.setImageResource(R.id.im_active_rank_gold,
                    LevelConfigTable.getInstance().getAltResId(userRichesCharm.getRichesLevel()));
            holder.setImageResource(R.id.im_active_rank_zb,
                    LevelConfigTable.getInstance().getLevelResId(userRichesCharm.getCharmLevel()));
        } else {
            holder.setImageDrawable(R.id.im_active_rank_gold, null);
            holder.setImageDrawable(R.id.im_active_rank_zb, null);
        }

    }

    @Override
    public void setNewData(@Nullable List<ActiveRankBean> data) {
        // This only delegates to the base class, which replaces the whole data set.
        super.setNewData(data);
    }
}

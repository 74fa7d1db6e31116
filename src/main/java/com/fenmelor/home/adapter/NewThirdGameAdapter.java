/*
 * Binds a list of game regions in two layouts, big-ticket cards and regular items, with
 * getItemViewType choosing per position from the list size. Each row gets a background and an icon
 * picked by game type through GameIconHelper, the game name, and a formatted current-player count.
 */
package com.fenmelor.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.sud.GameRegionBean;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

import com.fenmelor.game.GameIconHelper;

public class NewThirdGameAdapter extends BaseMultiItemQuickAdapter<GameRegionBean, BaseViewHolder> {

    public NewThirdGameAdapter(List<GameRegionBean> data) {
        super(data);
        // Each view type returned by getItemViewType is tied here to the layout it inflates.
        addItemType(BannerType, R.layout.new_third_game_item_big_ticket_layout);
        addItemType(ItemType, R.layout.new_third_game_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameRegionBean item) {
        holder.setBackgroundRes(R.id.bgView, GameIconHelper.getBackgroundRes(item.getGameType()));
        holder.setImageResource(R.id.iv, GameIconHelper.getIconRes(item.getGameType()));

        holder.setText(R.id.title, item.getGameName());
        holder.setText(R.id.tvPlayCount,
                ResourceHelper.format(R.string.playing_game_count, item.getCurrentPlayers() + ""));
    }

    @Override
    public int getItemViewType(int position) {
        // Worked cases: 2 items give two big cards; 4 items give big cards at positions 0 and 1
        // and regular items at 2 and 3; 5 items give a big card only at position 0.
        int dataSize = getData().size();
        //config banner count
        //两个及以下：大图
        if (dataSize <= 2) {
            return BannerType;
        }
        //偶数：前两个大图
        if (dataSize % 2 == 0) {
            if (position == 0 || position == 1) {
                return BannerType;
            }
            return ItemType;
        }
        //奇数：仅第一个是大图
        if (position == 0) {
            return BannerType;
        }
        return ItemType;
    }

    /**
     * These values are returned by getItemViewType and are the keys registered with addItemType,
     * so the two places must stay in step.
     */
    public final static int BannerType = 2;
    public final static int ItemType = 1;
}

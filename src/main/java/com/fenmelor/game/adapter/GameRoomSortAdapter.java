/*
 * Shows game regions as selectable chips. A click marks the tapped region selected and all others
 * unselected by game id, reports its game type to the listener, and redraws the list.
 */
package com.fenmelor.game.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.sud.GameRegionBean;

import java.util.Objects;

public class GameRoomSortAdapter extends BaseQuickAdapter<GameRegionBean, BaseViewHolder> {
    private OnGameTypeSelectedListener selectionListener;

    public GameRoomSortAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Does nothing until a listener is set. Every item whose game id equals the tapped one is
     * selected and triggers the callback, so a repeated id reports the same type more than once.
     * For example, with ids A, B, A and A tapped, the first and third items are selected and the
     * callback fires twice.
     */
    private void selectRegion(GameRegionBean item, View view) {
        if (selectionListener != null) {
            for (int i = 0; i < getData().size(); i++) {
                GameRegionBean regionBean = getData().get(i);
                if (regionBean != null) {
                    if (Objects.equals(regionBean.getGameId(), item.getGameId())) {
                        selectionListener.onGameTypeSelected(item.getGameType());
                    }
                    regionBean.setSelected(Objects.equals(regionBean.getGameId(), item.getGameId()));
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GameRegionBean item) {
        TextView textView = helper.getView(R.id.content);
        textView.setText(item.getGameName());
        textView.setBackgroundResource(item.isSelected() ? R.drawable.select_task_bg : R.drawable.select_normal_task_bg);
        textView.setTextColor(item.isSelected() ? mContext.getResources().getColor(R.color.c_d8b76e) : mContext.getResources().getColor(R.color.c_000000));
        // The click listener is rebound on each bind, so it refers to the row's current item.
        textView.setOnClickListener(v -> selectRegion(item, v));

    }

    public void setSelectionListener(OnGameTypeSelectedListener callback) {
        this.selectionListener = callback;
    }

    public interface OnGameTypeSelectedListener {
        /**
         * 游戏选中
         *
         * @param gameType game type of the selected region
         */
        void onGameTypeSelected(int gameType);
    }
}

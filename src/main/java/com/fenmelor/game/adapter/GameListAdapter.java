/*
 * Binds game room rows. Each GameRoomBean's game type is looked up for an icon and a name, and
 * then the cost, player count and a join or watch button are filled in.
 */
package com.fenmelor.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.utils.ResourceHelper;

import com.fenmelor.game.GameTypeInfo;

public class GameListAdapter extends BaseQuickAdapter<GameRoomBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, GameRoomBean item) {
        if (item != null) {

            // A missing lookup and a zero icon both fall back to game_icon_game_uno_logo and
            // lets_uno, so every row shows some icon.
            GameTypeInfo.GameTypeIcon gameTypeIcon = GameTypeInfo.getByType(item.getGameType());
            int icon = 0;
            int name = 0;
            if (gameTypeIcon != null) {
                icon = gameTypeIcon.getIconRes();
                name = gameTypeIcon.getNameRes();
            }
            if (icon == 0) {
                icon = R.drawable.game_icon_game_uno_logo;
                name = R.string.lets_uno;
            }
            // The player count shows players over mic seats; for example, 3 players with getMaxMic
            // 8 reads "3/8".
            helper.setText(R.id.tv_game_type, ResourceHelper.getString(name))
                    .setText(R.id.tv_game_gold, String.valueOf(item.getCostGold()))
                    .setText(R.id.tv_game_player_count, item.getPlayerCount() + "/" + item.getMaxMic())
                    .setImageResource(R.id.iv_game_icon, icon);
            // Room state 3 switches the button to the watch text and background; every other state
            // shows join.
            if (item.getRoomState() == 3) {
                //观战
                helper.setText(R.id.tv_game_join, ResourceHelper.getString(R.string.game_state_watch))
                        .setBackgroundRes(R.id.tv_game_join, R.drawable.game_bg_game_state_watch);
            } else {
                //加入
                helper.setText(R.id.tv_game_join, ResourceHelper.getString(R.string.game_state_join))
                        .setBackgroundRes(R.id.tv_game_join, R.drawable.game_bg_game_state_join);
            }
        }
    }

    public GameListAdapter(int resId) {
        super(resId);
    }
}

/*
 * Binds a game room card: cover image, title, game type icon, a state background, the ticket value
 * parsed from JSON, and up to six player slots built inside a PileLayout. The player slots are
 * rebuilt on every bind, because the pile is emptied first.
 */
package com.fenmelor.game.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.PileLayout;
import com.lee.module_base.api.bean.game.GameRoomListBean;
import com.lee.module_base.api.bean.sud.TicketBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import com.fenmelor.game.GameIconHelper;

public class GameRoomAdapter extends BaseQuickAdapter<GameRoomListBean, BaseViewHolder> {
    public GameRoomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameRoomListBean item) {
        ImageView game_bg = (ImageView) helper.getView(R.id.image);
        ImageUtil.displayStaticImage(mContext, game_bg, UrlManager.getRealHeadPath(item.getRoomPicUrl()));
        helper.setText(R.id.tv_room_name, item.getRoomTitle());
        helper.setImageResource(R.id.iv_game_type, GameIconHelper.getTypeIconRes(item.getSuddenGameType()));
        // Game state 0 picks game_room_status_bg; any other state picks the rectangle variant.
        helper.setBackgroundRes(R.id.tv_room_state, item.getSuddenGameState() == 0 ? R.drawable.game_room_status_bg : R.drawable.game_room_status_rectangle_bg);
        TextView tv_game_value = helper.getView(R.id.tv_game_value);
        RelativeLayout game_value_bg = (RelativeLayout) helper.getView(R.id.game_value_bg);
        // Clearing first means that when the level switch below matches no level, no background
        // from a recycled row remains.
        game_value_bg.setBackgroundResource(0);

        try {
            // getTickets holds a JSON string. If parsing or reading it throws, the stack trace is
            // printed and the value text is emptied, and the background stays cleared.
            TicketBean ticketBean = GsonUtil.GsonToBean(item.getTickets(), TicketBean.class);
            tv_game_value.setText(ticketBean.getTicket() + "");
            int lv = ticketBean.getLevel();
            // Levels 0, 1 and 2 pick backgrounds 1, 3 and 5. Other levels show no value
            // background.
            switch (lv) {
                case 0:
                    game_value_bg.setBackgroundResource(R.drawable.game_value_1);
                    break;
                case 1:
                    game_value_bg.setBackgroundResource(R.drawable.game_value_3);
                    break;
                case 2:
                    game_value_bg.setBackgroundResource(R.drawable.game_value_5);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_game_value, "");
        }


        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        PileLayout pileLayout = (PileLayout) helper.getView(R.id.moveReward);
        // Removing the old children is required because new views are inflated and added on every
        // bind.
        pileLayout.removeAllViews();
        int count;
        // count is the number of slots: all players when there are at most five, otherwise six,
        // with the sixth slot showing the total instead of a head. For example, 8 players give
        // count 6, with five heads and a slot reading 8, while 5 players give five heads.
        if (item.getPlayers().size() > 5) {
            count = 6;
        } else {
            count = item.getPlayers().size();
        }
        if (item.getPlayers().size() > 0) {
            pileLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                View view = layoutInflater.inflate(R.layout.game_item_moving_image, pileLayout, false);
                RoundedImageView imageView = view.findViewById(R.id.iv_head);
                RelativeLayout plus = view.findViewById(R.id.rl_plus);
                TextView countNum = plus.findViewById(R.id.tv_plus_num);
                // the sixth slot shows the total player count instead of a head
                if ((count - 1) == i && i == 5) {
                    plus.setVisibility(View.VISIBLE);
                    countNum.setText(item.getPlayers().size() + "");
                } else {
                    // Head slots load the player's picture with placeholder 0 and hide the plus
                    // overlay.
                    ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.getPlayers().get(i).getHeadPicUrl()), 0);
                    plus.setVisibility(View.GONE);
                }
                pileLayout.addView(view);
            }
        } else {
            pileLayout.setVisibility(View.GONE);
        }


    }
}

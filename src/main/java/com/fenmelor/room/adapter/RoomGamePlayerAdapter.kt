/*
 * Labels player-count options and highlights the row whose adapter position equals the selection
 * set by setSelectPosition, which redraws all rows. setGameType only stores the type and does not
 * redraw, so rows already bound keep their old labels until they are bound again.
 */
package com.fenmelor.room.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.utils.ResourceHelper

class RoomGamePlayerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_room_game_player) {

    private var gameType = 0
    private var position = -1

    fun setGameType(gameType: Int) {
        this.gameType = gameType
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectPosition(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, s: String?) {
        s?.apply {
            when (gameType) {
                4, 5 -> {
                    // The count is split into two equal sides by integer division. "6" gives 3,
                    // the text_vs string, then 3, while "5" gives 2 on each side. A non-numeric
                    // string makes toInt throw.
                    val perSide = this.toInt() / 2
                    helper.setText(R.id.tv_num, perSide.toString() + ResourceHelper.getString(R.string.text_vs) + perSide)
                }

                else -> {
                    // For example, "6" becomes "6P".
                    helper.setText(R.id.tv_num, "${this}P")
                }
            }

            // The selected row gets white text on the side shape. Every other row, including all
            // rows while the selection is -1, gets dark text on the normal shape.
            if (position == helper.adapterPosition) {
                helper.setTextColor(R.id.tv_num, ContextCompat.getColor(mContext, R.color.white))
                    .setBackgroundRes(R.id.tv_num, R.drawable.shape_room_game_player_num_side)
            } else {
                helper.setTextColor(R.id.tv_num, ContextCompat.getColor(mContext, R.color.text_black_dark))
                    .setBackgroundRes(R.id.tv_num, R.drawable.shape_room_game_player_num_normal)
            }
        }
    }

}

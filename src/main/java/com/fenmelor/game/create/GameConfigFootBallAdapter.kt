/*
 * Shows football game options, each as one amount label colored by the bean's status flag.
 * refreshCreateSelectPosition gives single-select, and refreshJoinSelectPosition gives
 * multi-select that keeps at least one row selected. Both only edit status and rebind, and convert
 * turns status into color.
 */
package com.fenmelor.game.create

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.game.GameConfigBean
import com.lee.module_base.utils.ResourceHelper

class GameConfigFootBallAdapter(val type: Int) :
    BaseQuickAdapter<GameConfigBean, BaseViewHolder>(R.layout.item_create_foot_game) {

    //单选type
    private var preSelectPosition = -1
    /**
     * Switching rows clears the old one, sets the new one and rebinds both; picking the current
     * row again is a no-op.
     */
    fun refreshCreateSelectPosition(position: Int) {
        if (preSelectPosition == -1) {
            data[position].status = true
            preSelectPosition = position
            notifyItemChanged(position)
        } else if (preSelectPosition != position) {
            data[preSelectPosition].status = false
            data[position].status = true
            notifyItemChanged(preSelectPosition)
            notifyItemChanged(position)
            preSelectPosition = position
        }
    }

    fun refreshJoinSelectPosition(position: Int) {
        val bean = data[position]
        if (!bean.status) {
            bean.status = true
            notifyItemChanged(position)
        } else {
            // Counts the selected rows; the tapped one is cleared only when at least two are
            // selected, so the selection never becomes empty.
            val pre = ArrayList<GameConfigBean>()
            for (i in data) {
                if (i.status) {
                    pre.add(i)
                }
            }
            if (pre.size > 1) {
                bean.status = false
                notifyItemChanged(position)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: GameConfigBean) {
        // With type 1, empty content reads as the localized no-limit text; any other type shows
        // content as is, even when it is empty.
        if (type == 1) {
            if (item.content == "") {
                helper.setText(
                    R.id.tv_create_foot_game_amount,
                    ResourceHelper.getString(R.string.text_no_limit)
                )
            } else {
                helper.setText(
                    R.id.tv_create_foot_game_amount,
                    "${item.content}"
                )
            }
        } else {
            helper.setText(
                R.id.tv_create_foot_game_amount,
                "${item.content}"
            )
        }
        if (item.status) {
            helper.setTextColor(
                R.id.tv_create_foot_game_amount,
                ContextCompat.getColor(mContext, R.color.color_4CA8FC)
            )
            // Records bound selected rows so single-select can later clear a row whose status was
            // set before binding.
            preSelectPosition = helper.layoutPosition
        } else {
            helper.setTextColor(
                R.id.tv_create_foot_game_amount,
                ContextCompat.getColor(mContext, R.color.c_black)
            )
        }
    }
}

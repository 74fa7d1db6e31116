/*
 * Renders a list of coin options and marks the chosen ones through each bean's status flag.
 * refreshCreateSelectPosition keeps one row selected, while refreshJoinSelectPosition toggles rows
 * but keeps at least one selected. Both methods only change status and request a rebind. convert
 * then turns status into a color and records selected rows for the single-select path.
 */
package com.fenmelor.game.create

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.game.GameConfigBean
import com.lee.module_base.utils.ResourceHelper

class GameConfigCoinAdapter :
    BaseQuickAdapter<GameConfigBean, BaseViewHolder>(R.layout.item_create_bgaming) {
    /**
     * Index of the selected row in single-select mode; -1 until a row is picked or bound as
     * selected.
     */
    private var preSelectPosition = -1
    /**
     * On the first pick only the new row is set; after that the previous row is cleared and both
     * rows rebind. Picking the current row again changes nothing, and position must be a valid
     * index into data.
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

    /**
     * An unselected row becomes selected. A selected row is cleared only if another row is also
     * selected, so a tap on the only selected row does nothing.
     */
    fun refreshJoinSelectPosition(position: Int) {
        val coinBean = data[position]
        if (!coinBean.status) {
            coinBean.status = true
            notifyItemChanged(position)
        } else {
            val pre = ArrayList<GameConfigBean>()
            for (i in data) {
                if (i.status) {
                    pre.add(i)
                }
            }
            if (pre.size > 1) {
                coinBean.status = false
                notifyItemChanged(position)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: GameConfigBean) {
        helper.apply {
            // Empty content marks the free option: it shows the localized free string, and any
            // other content goes to the amount label.
            setGone(R.id.tv_create_bgaming_coin_free, item.content == "")
            setGone(R.id.tv_create_bgaming_coin_amount, item.content != "")
            if (item.content == "") {
                setText(R.id.tv_create_bgaming_coin_free, ResourceHelper.getString(R.string.text_free))
            } else {
                setText(R.id.tv_create_bgaming_coin_amount, item.content)
            }
            if (item.status) {
                if (item.content == "") {
                    setTextColor(
                        R.id.tv_create_bgaming_coin_free,
                        ContextCompat.getColor(mContext, R.color.color_4CA8FC)
                    )
                } else {
                    setTextColor(
                        R.id.tv_create_bgaming_coin_amount,
                        ContextCompat.getColor(mContext, R.color.color_4CA8FC)
                    )
                }
                // Keeps preSelectPosition in step with statuses set before binding, so a later
                // single-select call can clear this row.
                preSelectPosition = layoutPosition
            } else {
                if (item.content == "") {
                    setTextColor(
                        R.id.tv_create_bgaming_coin_free,
                        ContextCompat.getColor(mContext, R.color.c_black)
                    )
                } else {
                    setTextColor(
                        R.id.tv_create_bgaming_coin_amount,
                        ContextCompat.getColor(mContext, R.color.c_black)
                    )
                }
            }
        }
    }
}

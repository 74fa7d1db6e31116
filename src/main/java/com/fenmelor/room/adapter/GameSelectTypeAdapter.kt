/*
 * Shows play-ground tiers, each with a ticket price, a reward multiple, and an icon, background,
 * tier name and icon size chosen by the row's position. The selection flag is kept on each bean.
 * onSelect enforces a single selected row and notifies only the changed rows with payload 0, so
 * convertPayloads toggles just the thirdIcon marker. Only positions 0 to 2 set a tier name and
 * icon size. Rows at later positions keep whatever label and layout params their recycled view
 * last had.
 */
package com.fenmelor.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenmelor.databinding.ItemGameSelectTypeBinding
import com.fenmelor.room.R
import com.fenmelor.room.utils.RoomGameUtil
import com.lee.module_base.api.bean.sud.PlayGroundsBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ScreenUtil

class GameSelectTypeAdapter : BaseBindingAdapter<PlayGroundsBean, ItemGameSelectTypeBinding>(
    R.layout.item_game_select_type
) {
    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemGameSelectTypeBinding
        get() = ItemGameSelectTypeBinding::inflate

    fun onSelect(position: Int) {
        // This is the same single-select rule as GameSelectOnAdapter: only rows whose flag flips
        // are notified, and a repeated selection triggers no redraw.
        getData().forEachIndexed { index, gameRegionBean ->
            if (index == position) {
                if (!gameRegionBean.isSelected) {
                    gameRegionBean.isSelected = true
                    notifyItemChanged(index, 0)
                }
            } else {
                if (gameRegionBean.isSelected) {
                    gameRegionBean.isSelected = false
                    notifyItemChanged(index, 0)
                }
            }
        }
    }

    override fun convert(
        helper: BaseBindingHolder<ItemGameSelectTypeBinding>,
        bean: PlayGroundsBean?
    ) {
        val item = helper.viewBinding
        bean?.run {
            // A ticket of 1000 or less is printed as is. A larger ticket is divided by 1000 and
            // given a K suffix.
            val price = if (ticket > 0 && ticket > 1000) {
                "${ticket / 1000}K"
            } else ticket.toString()
            item.secondLabel.text = price
            item.firstLabel.text = ResourceHelper.format(R.string.x_reward, multiple.toString())


            // The background and icon depend on layoutPosition, not on bean data, so the same bean
            // drawn at another position gets different art.
            item.secondIcon.setImageResource(RoomGameUtil.getGameTypeBg(helper.layoutPosition))
            item.firstIcon.setImageResource(RoomGameUtil.getGameTypeIcon(helper.layoutPosition))
            // The cast requires firstIcon's parent to be a ConstraintLayout, and any other parent
            // throws ClassCastException. The params are changed in place below.
            val params = item.firstIcon.layoutParams as ConstraintLayout.LayoutParams
            // Higher tiers get a larger icon with a smaller top margin: 31dp with a 34dp margin,
            // then 38dp with 26dp, then 46dp with 23dp.
            when (helper.layoutPosition) {
                0 -> {
                    item.thirdLabel.text = ResourceHelper.getString(R.string.begninner)
                    params.width = ScreenUtil.dp2px(31f)
                    params.height = ScreenUtil.dp2px(31f)
                    params.topMargin = ScreenUtil.dp2px(34f)
                }
                1 -> {
                    item.thirdLabel.text = ResourceHelper.getString(R.string.intermediate)
                    params.width = ScreenUtil.dp2px(38f)
                    params.height = ScreenUtil.dp2px(38f)
                    params.topMargin = ScreenUtil.dp2px(26f)
                }
                2 -> {
                    item.thirdLabel.text = ResourceHelper.getString(R.string.advanced)
                    params.width = ScreenUtil.dp2px(46f)
                    params.height = ScreenUtil.dp2px(46f)
                    params.topMargin = ScreenUtil.dp2px(23f)
                }
            }
            item.thirdIcon.visibility =
                if (!isSelected) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun convertPayloads(
        helper: BaseBindingHolder<ItemGameSelectTypeBinding>,
        bean: PlayGroundsBean?,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, bean, payloads)

        if (payloads.isNotEmpty()) {
            val item = helper.viewBinding
            bean?.run {
                // Only the selection marker is refreshed here, and the position-based art from
                // convert stays as it is.
                item.thirdIcon.visibility =
                    if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}

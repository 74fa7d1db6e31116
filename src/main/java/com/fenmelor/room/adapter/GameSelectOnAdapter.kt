/*
 * Lists game regions, showing each one's background, icon, name and player count, and marks the
 * single selected region with thirdIcon. The selection flag lives on the beans, so it survives
 * scrolling and full rebinds. onSelect changes the flags and notifies only the rows that actually
 * changed, using payload 0. convertPayloads then toggles just the marker instead of redrawing the
 * whole row.
 */
package com.fenmelor.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenmelor.databinding.ItemGameSelectOnBinding
import com.fenmelor.room.R
import com.lee.module_base.api.bean.sud.GameRegionBean
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.LogUtils
import com.fenmelor.game.GameIconHelper

class GameSelectOnAdapter : BaseBindingAdapter<GameRegionBean, ItemGameSelectOnBinding>(
    R.layout.item_game_select_on
) {
    override val inflate: (LayoutInflater, ViewGroup, Boolean) -> ItemGameSelectOnBinding
        get() = ItemGameSelectOnBinding::inflate

    fun onSelect(position: Int) {
        // Example: if row 1 is selected and onSelect(3) runs, only rows 1 and 3 are notified, and
        // calling onSelect(3) again notifies nothing. A position outside the list clears every
        // selection.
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
        helper: BaseBindingHolder<ItemGameSelectOnBinding>,
        bean: GameRegionBean?
    ) {
        val item = helper.viewBinding
        bean?.run {
            // The underlay URL is only resolved for this debug log and is not used to draw the
            // row.
            LogUtils.d("gameUnderlayUrls --->${UrlManager.getRealHeadPath(gameUnderlayUrls)}")

            item.firstIcon.setBackgroundResource(GameIconHelper.getGameBackground(gameType))
            item.secondIcon.setImageResource(GameIconHelper.getGameIcon(gameType))
            item.firstLabel.text = gameName
            item.secondLabel.text = "$currentPlayers people"
            // INVISIBLE keeps the marker's layout space, so selecting a row does not shift its
            // other views.
            item.thirdIcon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun convertPayloads(
        helper: BaseBindingHolder<ItemGameSelectOnBinding>,
        bean: GameRegionBean?,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, bean, payloads)

        if (payloads.isNotEmpty()) {
            val item = helper.viewBinding
            bean?.run {
                // The payload path touches only the marker, leaving the icons and labels from the
                // last full bind.
                item.thirdIcon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}

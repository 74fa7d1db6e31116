/*
 * Shows the bet options as a list in which one row at a time is highlighted, tracked by index in
 * currentSelect. setSelect moves the select flag on the beans from the old row to the new one and
 * asks for both rows to be redrawn. convert then paints each row from its bean's flag, so the
 * flags and currentSelect have to stay in step.
 */
package com.fenmelor.ferris.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.ferris.FerrisBetBean

class FerrisBetAdapter : BaseQuickAdapter<FerrisBetBean, BaseViewHolder>(R.layout.item_ferris_bet) {
    private var currentSelect = 0

    val selectPosition: Int
        get() = currentSelect

    fun setSelect(position: Int) {
        // Out-of-range or repeated positions are ignored. For example, going from 0 to 2 clears
        // item 0's flag and sets item 2's, and only rows 0 and 2 are rebound.
        if (position in data.indices && position != currentSelect) {
            getItem(currentSelect)?.select = false
            notifyItemChanged(currentSelect)
            getItem(position)?.select = true
            notifyItemChanged(position)
            currentSelect = position
        }
    }

    override fun convert(helper: BaseViewHolder, item: FerrisBetBean) {
        item.run {
            if (select) {
                helper.setBackgroundRes(R.id.clRoot, R.drawable.bg_ferris_bet_light)
                helper.setTextColor(R.id.count, ContextCompat.getColor(mContext, R.color.white))
            } else {
                helper.setBackgroundRes(R.id.clRoot, R.drawable.bg_ferris_bet_black)
                helper.setTextColor(R.id.count, ContextCompat.getColor(mContext, R.color.c_black))
            }
            helper.setText(R.id.count, count)
        }
    }
}

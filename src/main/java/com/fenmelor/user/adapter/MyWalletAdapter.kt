/*
 * Shows wallet rows as an expandable list: group rows (Level0Item) each hold child rows
 * (Level1Item) showing a balance and a price. Tapping a group collapses any other expanded group,
 * expands the tapped one and scrolls it to the top. This needs the RecyclerView captured in
 * onAttachedToRecyclerView. BaseMultiItemQuickAdapter picks the layout per row from itemType
 * through the addItemType registrations in init.
 */
package com.fenmelor.user.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.Level0Item
import com.lee.module_base.api.bean.user.Level1Item
import com.lee.module_base.utils.NumberUtils

class MyWalletAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {
        const val TYPE_GROUP = 1
        const val TYPE_ITEM = 2
    }

    /**
     * Set on attach. Until then it is null, and the scroll after expanding is skipped.
     */
    private var rv: RecyclerView? = null

    init {
        addItemType(TYPE_GROUP, R.layout.user_item_wallet_diamonds)
        addItemType(TYPE_ITEM, R.layout.user_item_wallet_rechanger_list)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rv = recyclerView
    }

    @SuppressLint("")
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (item?.itemType) {
            TYPE_GROUP -> {
                if (item is Level0Item) {
                    val entity = item as Level0Item
                    // The expanded state picks both the highlighted background and the up arrow,
                    // so the row shows whether its children are visible.
                    if (entity.isExpanded) {
                        helper.setBackgroundRes(
                            R.id.clayout,
                            R.drawable.user_shape_follow_bg_item_select
                        )
                            ?.setImageResource(
                                R.id.imgarrow,
                                R.mipmap.arrow_up
                            )
                    } else {
                        helper.setBackgroundRes(R.id.clayout, R.drawable.user_shape_follow_bg_item)
                            ?.setImageResource(
                                R.id.imgarrow,
                                R.mipmap.arrow_down
                            )
                    }

                    helper.setText(
                        R.id.title_name,
                        entity.title
                    )?.setImageResource(
                        R.id.title_icon,
                        entity.res
                    )

                    // The position is read when the click happens, not at bind time, so it stays
                    // right after rows above it are inserted or removed.
                    helper.itemView.setOnClickListener {
                        val pos: Int = helper.adapterPosition
                        if (entity.isExpanded) {
                            collapse(pos)
                        } else {
                            val groupItem = data[pos] as Level0Item

                            // collapse any other expanded group before expanding this one
                            for (i in headerLayoutCount until data.size - 1) {
                                try {
                                    val item = data[i] as Level0Item
                                    if (item.isExpanded) {
                                        collapse(i)
                                    }
                                } catch (e: Exception) {
                                }
                            }

                            // Adds the header count to the group's index in data, then expands and
                            // scrolls it to offset 0. For example, with one header and the group
                            // at index 2, position 3 is expanded.
                            val position = data.indexOf(groupItem) + headerLayoutCount
                            expand(position)

                            val layoutManager = rv?.layoutManager as? LinearLayoutManager
                            layoutManager?.scrollToPositionWithOffset(position, 0)
                        }
                    }
                }
            }
            TYPE_ITEM -> {
                if (item is Level1Item) {
                    val item = (item as Level1Item).item
                    val tvnumber = helper.getView<TextView>(R.id.tvnumber)
                    val tvmoney = helper.getView<TextView>(R.id.tvmoney)

                    tvnumber?.text = NumberUtils.formatNumber("${item?.balanceCount}")

                    // currency is stored in hundredths, so 1000 shows as 10.0.
                    val currency = item!!.currency / 100.0f
                    // With an empty settlement, the price gets a "$" prefix, as in "$10.0".
                    // Otherwise the settlement text and a space come first.
                    if ("" == item!!.settlement) {
                        tvmoney?.text = "$$currency"
                    } else {
                        tvmoney?.text = "${item!!.settlement} $currency"
                    }
                }
            }
        }
    }
}

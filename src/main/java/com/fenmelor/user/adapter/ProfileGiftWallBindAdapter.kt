/*
 * Shows a profile gift wall as up to three section rows, each with a nested grid of gifts that can
 * be expanded or collapsed. On first load each section's list is sorted in place and split into
 * its first four gifts and the rest. A click on a row's more button changes that row's child
 * adapter data, schedules a payload rebind that redraws the expand label, and then flips the row's
 * flag in isExpand. Parent positions 1 to 3 map to indices 0 to 2 of titles, isExpand and the
 * per-section lists.
 */
package com.fenmelor.user.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.user.ProfileGiftNewBean
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils

class ProfileGiftWallBindAdapter(
    var isSelf: Boolean,
    private val parentLm: LinearLayoutManager
) :
    BaseQuickAdapter<MutableList<ProfileGiftNewBean>, BaseViewHolder>(R.layout.item_gift_wall_child_parent) {
    /**
     * Section titles, read as titles[layoutPosition - 1], so parent rows 1, 2 and 3 use the first,
     * second and third entries.
     */
    private val titles = intArrayOf(
        R.string.top_announcement_gift,
        R.string.top_announcement_presents,
        R.string.top_announcement_common
    )

    /**
     * Expanded state of each section, indexed like titles; it starts collapsed and is flipped at
     * the end of each click on the more button.
     */
    private val isExpand = booleanArrayOf(false, false, false)

    /**
     * The first four sorted gifts of each section, which are shown while the section is collapsed.
     */
    private val epicList: MutableList<ProfileGiftNewBean> = ArrayList()
    private val legendList: MutableList<ProfileGiftNewBean> = ArrayList()
    private val normalList: MutableList<ProfileGiftNewBean> = ArrayList()

    /**
     * The gifts after the first four of each section, appended to the child list when it expands;
     * these are refilled only while isFirstLoad is true.
     */
    private val epicExpandList: MutableList<ProfileGiftNewBean> = ArrayList()
    private val legendExpandList: MutableList<ProfileGiftNewBean> = ArrayList()
    private val normalExpandList: MutableList<ProfileGiftNewBean> = ArrayList()

    private var isFirstLoad = true
    /**
     * A false flag shows the expand text with the fold arrow. On a click, this runs from a payload
     * rebind during the next layout pass, so it reads the already flipped flag.
     */
    private fun changeTitle(textView: TextView, imageView: ImageView, layoutPosition: Int) {
        if (!isExpand[layoutPosition - 1]) {
            textView.text = ResourceHelper.getString(R.string.social_expend)
            imageView.setImageResource(R.drawable.common_arrow_fold)
        } else {
            textView.text = ResourceHelper.getString(R.string.social_contract)
            imageView.setImageResource(R.drawable.common_arrow_unfold)
        }
    }

    private fun collapseItem(
        adapter: ProfileGiftWallBindChildAdapter,
        layoutPosition: Int,
        list: List<ProfileGiftNewBean>
    ) {
        // Removes the extra gifts and signals their removal at index 4, right after the four gifts
        // that stay; for example, ten gifts remove six rows at indices 4 to 9.
        adapter.data.removeAll(list)
        adapter.notifyItemChanged(layoutPosition, 1)
        adapter.notifyItemRangeRemoved(4, list.size)
    }

    private fun expandItem(
        adapter: ProfileGiftWallBindChildAdapter,
        layoutPosition: Int,
        list: List<ProfileGiftNewBean>
    ) {
        // Appends the extra gifts and signals their insertion at index 4, after the four collapsed
        // gifts that are already shown.
        adapter.data.addAll(list)
        adapter.notifyItemChanged(layoutPosition, 1)
        adapter.notifyItemRangeInserted(4, list.size)
    }

    // Collects the first four items
    private fun getCollapseItems(
        data: List<ProfileGiftNewBean>,
        dataCollapse: MutableList<ProfileGiftNewBean>
    ) {
        var i = 0
        for (bean in data) {
            if (i >= 4) {
                break
            }
            dataCollapse.add(bean)
            i++
        }
    }

    // Collects every item after the first four
    private fun getExpandItems(
        data: List<ProfileGiftNewBean>,
        dataExpand: MutableList<ProfileGiftNewBean>
    ) {
        // For example, seven gifts add the ones at indices 4, 5 and 6, so three extras are
        // collected.
        var i = 0
        for (bean in data) {
            if (i >= 4) {
                dataExpand.add(bean)
            }
            i++
        }
    }

    /**
     * Counts each entry whose bean is null or whose number is not zero. For example, numbers 3 and
     * 0 plus one null bean give 2.
     */
    private fun getLightCount(list: List<ProfileGiftNewBean>): Int {
        var count = 0
        for (bean in list) {
            if (!(bean.giftItemBean != null && bean.giftItemBean.number == 0)) {
                count++
            }
        }
        return count
    }

    private fun notifyItem(layoutPosition: Int, adapter1: ProfileGiftWallBindChildAdapter) {
        // Reads the flag before the click handler flips it, so false means the section is
        // expanding now.
        when (layoutPosition) {
            1 -> if (!isExpand[0]) {
                expandItem(adapter1, layoutPosition, epicExpandList)
            } else {
                collapseItem(adapter1, layoutPosition, epicExpandList)
            }

            2 -> if (!isExpand[1]) {
                expandItem(adapter1, layoutPosition, legendExpandList)
            } else {
                collapseItem(adapter1, layoutPosition, legendExpandList)
            }

            3 -> if (!isExpand[2]) {
                expandItem(adapter1, layoutPosition, normalExpandList)
            } else {
                collapseItem(adapter1, layoutPosition, normalExpandList)
            }

            else -> {}
        }
    }

    private fun sort(list: MutableList<ProfileGiftNewBean>) {
        // Owned gifts (number > 0) come first and the rest follow, and each group is ordered by
        // descending sort. A null bean or null value makes the !! throw; the exception is caught
        // here.
        try {
            val high: MutableList<ProfileGiftNewBean> = ArrayList()
            val low: MutableList<ProfileGiftNewBean> = ArrayList()
            for (o in list) {
                if (o.giftItemBean?.number!! > 0) {
                    high.add(o)
                } else {
                    low.add(o)
                }
            }
            high.sortWith { o1, o2 ->
                o2.giftItemBean?.sort!!.compareTo(
                    o1.giftItemBean?.sort!!
                )
            }
            low.sortWith { o1, o2 ->
                o2.giftItemBean?.sort!!.compareTo(
                    o1.giftItemBean?.sort!!
                )
            }
            // The list is cleared only after both sorts succeed, so a thrown exception leaves it
            // in its first order.
            list.clear()
            list.addAll(high)
            list.addAll(low)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun convert(helper: BaseViewHolder, list: MutableList<ProfileGiftNewBean>?) {
        if (list != null) {
            val pos = helper.layoutPosition
            // The count text puts the open string and the result of getLightCount inside
            // parentheses.
            helper.setText(R.id.tv_title, ResourceHelper.getString(titles[pos - 1]))
                .setText(
                    R.id.tv_not_count, ResourceHelper.format(
                        "(%s%s)", mContext.getString(
                            R.string.open
                        ), getLightCount(list)
                    )
                )
            // Sorts the row's list in place and splits it into the four-item list and the extras
            // list for its section.
            if (isFirstLoad) {
                sort(list)
                when (pos) {
                    1 -> {
                        epicList.clear()
                        epicExpandList.clear()
                        getCollapseItems(list, epicList)
                        getExpandItems(list, epicExpandList)
                    }

                    2 -> {
                        legendList.clear()
                        legendExpandList.clear()
                        getCollapseItems(list, legendList)
                        getExpandItems(list, legendExpandList)
                    }

                    3 -> {
                        normalList.clear()
                        normalExpandList.clear()
                        getCollapseItems(list, normalList)
                        getExpandItems(list, normalExpandList)
                    }

                    else -> isFirstLoad = false
                }
            }
            val subRv = helper.getView<RecyclerView>(R.id.rv)
            // Each bind creates a fresh child adapter, so the list it shows is rebuilt from the
            // section lists and the row's current flag.
            val adapter = ProfileGiftWallBindChildAdapter(isSelf)
            subRv.adapter = adapter
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            when (pos) {
                // Passes copies, so the later removeAll and addAll on the child's data leave
                // epicList and epicExpandList unchanged.
                1 -> adapter.setNewData(if (!isExpand[pos - 1]) epicList.toMutableList() else (epicList + epicExpandList).toMutableList())
                2 -> adapter.setNewData(if (!isExpand[pos - 1]) legendList.toMutableList() else (legendList + legendExpandList).toMutableList())
                3 -> adapter.setNewData(if (!isExpand[pos - 1]) normalList.toMutableList() else (normalList + normalExpandList).toMutableList())
                else -> {}
            }
            val cl_more = helper.getView<View>(R.id.cl_more)
            val tvMore = helper.getView<TextView>(R.id.tv_more)
            val ivMore = helper.getView<ImageView>(R.id.iv_more)
            changeTitle(tvMore, ivMore, helper.layoutPosition)
            // The click listener is set through RxViewUtils with 600 as an argument. It reads
            // helper.layoutPosition when clicked, while pos is the value from bind time.
            RxViewUtils.setOnClickListeners(cl_more, 600) {
                notifyItemChanged(helper.layoutPosition, 0)
                notifyItem(helper.layoutPosition, adapter)
                // Positions start at 1, so layoutPosition equal to data.size is the last section.
                // It is scrolled to only when it is about to expand.
                if (helper.layoutPosition == data.size) {
                    if (!isExpand[pos - 1]) {
                        parentLm.scrollToPositionWithOffset(
                            helper.layoutPosition,
                            Int.MIN_VALUE
                        )
                    }
                }
                // The flip must come after notifyItem, which picks expand or collapse from the old
                // value.
                isExpand[pos - 1] = !isExpand[pos - 1]
            }
        }
    }

    override fun convertPayloads(
        helper: BaseViewHolder,
        list: MutableList<ProfileGiftNewBean>?,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, list, payloads)
        // Any payload redraws only the expand label and arrow, leaving the child grid as it is.
        if (payloads.size > 0) {
            val tvMore = helper.getView<TextView>(R.id.tv_more)
            val ivMore = helper.getView<ImageView>(R.id.iv_more)
            changeTitle(tvMore, ivMore, helper.layoutPosition)
        }
    }
}

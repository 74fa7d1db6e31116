/*
 * Shows a horizontal row of fixed gift quantities and tracks which one is selected. Taps and
 * changes to giftType both pass through checkTypeAndNum. For some gift types, checkTypeAndNum
 * forces the first quantity. When the resulting index differs from selectPosition, it reports the
 * quantity through callBack and stores the index. The selectPosition setter copies the index into
 * the adapter, which redraws the highlight.
 */
package com.lee.module_base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lee.module_base.R
import com.lee.module_base.utils.LogUtils

class GiftNumSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Only this class can change this value, and no shown code does so.
     */
    var SEND_GIFT = 0
        private set
    val SEND_PLAY_GIFT = 3
    val SEND_SOUL_GEM = 1
    val SEND_AVATAR_GIFT = 12
    val SEND_PACKAGE = 2
    val SEND_LUCK_BAG = 4
    val SEND_NOBLE = 5
    val SEND_CHIP_GIFT = 6
    val SEND_CONFESSION_GIFT = 7
    val SEND_PACKAGE_LUCK_BAG = 8
    val SEND_ROCKET_GIFT = 9
    /**
     * These are the quantities offered, in display order; list index equals the adapter position
     * used for selection.
     */
    private val nums = arrayListOf(1, 7, 17, 177, 777)
    /**
     * Re-checks the current selection under the new type. For example, with selectPosition 3
     * (177), setting SEND_SOUL_GEM forces index 0, so callBack gets 1.
     */
    var giftType: Int = 0
        set(value) {
            LogUtils.eTag("GiftModule", "GiftNumSelectView onItemClickListener")
            field = value
            checkTypeAndNum(selectPosition)
        }
    /**
     * The outer field and the adapter's own copy start equal at 0; later they stay in step only
     * through this setter.
     */
    var selectPosition: Int = 0
        set(value) {
            field = value
            adapter.refreshSelect(value)
        }
    private val adapter: MyAdapter
    private var rclView: RecyclerView? = null
    var callBack: NumSelectCallBack? = null

    interface NumSelectCallBack {
        fun selectNum(num: Int)
    }

    init {
        adapter = MyAdapter(R.layout.item_gift_select_num)
        adapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.eTag("GiftModule", "GiftNumSelectView onItemClickListener")
            checkTypeAndNum(position)
        }
        adapter.setNewData(nums)
        initView()
    }

    private fun checkTypeAndNum(pos: Int) {
        LogUtils.eTag("GiftModule", "GiftNumSelectView checkTypeAndNum position:$pos")
        var position = pos
        // For these four types, any requested index collapses to 0, so only quantity 1 can be
        // chosen.
        if (giftType == SEND_SOUL_GEM
                || giftType == SEND_PLAY_GIFT
                || giftType == SEND_CONFESSION_GIFT
                || giftType == SEND_ROCKET_GIFT) {
            position = 0
        }
        // Choosing the already-selected index does nothing: callBack is not called and nothing is
        // redrawn.
        if (position != selectPosition) {
            // getItem gives null for an index outside the list, in which case the selection stays
            // unchanged.
            adapter.getItem(position)?.let {
                callBack?.selectNum(it)
                // The callback runs before the new index is stored, so during the callback
                // selectPosition still holds the old index.
                selectPosition = position
            }
        }
    }


    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_select_gift_num, this, true)
        rclView = findViewById(R.id.rv)
        rclView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rclView?.adapter = adapter
    }

    inner class MyAdapter(layoutResId: Int) : BaseQuickAdapter<Int, BaseViewHolder>(layoutResId) {

        private var selectPosition = 0

        /**
         * notifyDataSetChanged rebinds every row, so both the old and the new highlight are
         * redrawn.
         */
        fun refreshSelect(selectPosition: Int) {
            this.selectPosition = selectPosition
            notifyDataSetChanged()
        }

        override fun convert(helper: BaseViewHolder, item: Int?) {
            if (helper.layoutPosition == selectPosition) {
                helper.setBackgroundRes(R.id.tvNum, R.drawable.shape_gradual_gift_num_select)
            } else {
                // Resource 0 clears the background, so a recycled row does not keep an old
                // highlight.
                helper.setBackgroundRes(R.id.tvNum, 0)
            }
            helper.setText(R.id.tvNum, item.toString())

        }
    }

}

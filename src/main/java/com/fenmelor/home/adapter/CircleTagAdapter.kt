/*
 * Renders topic tags as chips. The row at selectPosition gets a highlighted background and blue
 * text, and the others get the default style. selectItem stores a new position and redraws every
 * row. A tag whose id is 0 shows the localized "all" label instead of its topic name.
 */
package com.fenmelor.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.TopicTagBean

class CircleTagAdapter : BaseQuickAdapter<TopicTagBean, BaseViewHolder>(R.layout.item_circle_tag) {

    /**
     * Starts at 0, so the first row is highlighted before any selectItem call.
     */
    private var selectPosition: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        this.selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: TopicTagBean?) {
        item?.let {
            val llTitle = helper.getView<LinearLayout>(R.id.llTitle)
            val tvTitle = helper.getView<TextView>(R.id.text)
            // Selection is matched against the holder's adapter position, so selectItem must be
            // given the same position the click reports.
            if (selectPosition == helper.adapterPosition) {
                llTitle.setBackgroundResource(R.drawable.bg_blue_light_20_80)
                tvTitle.setTextColor(Color.parseColor("#47A2FD"))
            } else {
                llTitle.setBackgroundResource(R.drawable.select_color_gradle_45648c_94abda_50)
                tvTitle.setTextColor(Color.parseColor("#999999"))
            }
            if (it.id == 0L) {
                tvTitle.text = mContext.getString(R.string.all)
            } else {
                tvTitle.text = it.topicName
            }

        }
    }

}

/*
 * Renders topic tags in alternating left and right styles by row parity. Each title is tinted with
 * the tag's own color. The row at selectPosition gets a side-specific background and a visible
 * check image. selectItem stores the position and redraws all rows.
 */
package com.fenmelor.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.room.R
import com.lee.module_base.api.bean.staticbean.TopicTagBean

class CircleTagSelectAdapter :
    BaseQuickAdapter<TopicTagBean, BaseViewHolder>(R.layout.item_circle_tag_select) {

    /**
     * -1 matches no row, so nothing is highlighted until selectItem is called.
     */
    private var selectPosition: Int = -1

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        this.selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: TopicTagBean?) {
        item?.let {
            val llTitle = helper.getView<LinearLayout>(R.id.llTitle)
            val tvTitle = helper.getView<TextView>(R.id.text)
            val imageLeft = helper.getView<ImageView>(R.id.imageLeft)
            val imageSelect = helper.getView<ImageView>(R.id.imageSelect)
            // Color.parseColor throws if the tag's color string is null or not a valid color.
            tvTitle.setTextColor(Color.parseColor(it.color))
            // Even layout positions take the left art and odd ones the right, e.g. rows 0 and 2 go
            // left, rows 1 and 3 go right.
            if (helper.layoutPosition % 2 == 0) {
                imageLeft.setBackgroundResource(R.mipmap.image_topic_left)
            } else {
                imageLeft.setBackgroundResource(R.mipmap.image_topic_right)
            }
            helper.setText(R.id.text, it.topicName)

            if (selectPosition == helper.adapterPosition) {
                // The selected background follows the same parity, so it matches the side image
                // chosen above.
                if (helper.layoutPosition % 2 == 0) {
                    llTitle.setBackgroundResource(R.drawable.bg_color_left)
                } else {
                    llTitle.setBackgroundResource(R.drawable.bg_color_right)
                }
                imageSelect.visibility = View.VISIBLE
            } else {
                llTitle.setBackgroundResource(R.drawable.select_color_gradle_33344b_94abfd_4fffffff)

                // GONE rather than INVISIBLE, so unselected rows reserve no space for the check
                // image.
                imageSelect.visibility = View.GONE
            }


        }
    }

}

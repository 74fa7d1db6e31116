/*
 * Shows selectable labels, each with a random light background and a mid-tone text colour chosen
 * on every full bind, plus a marker on the selected item. onSelected keeps at most one LabelBean
 * selected and notifies only the rows whose flag changed. It passes a payload with each notify, so
 * convertPayloads refreshes just the marker.
 */
package com.fenmelor.home.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmelor.home.bean.LabelBean
import com.fenmelor.room.R
import com.fenmelor.widget.LabelTextView
import kotlin.random.Random
import kotlin.random.nextInt

class LabelAdapter : BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.item_label_layout) {

    fun onSelected(position: Int) {
        var i = 0
        for (bean in data) {
            if (i == position) {
                if (!bean.isSelect) {
                    bean.isSelect = true
                    // The payload routes the refresh to convertPayloads, so the row keeps its
                    // colours instead of drawing new random ones in convert.
                    notifyItemChanged(i, 0)
                }
            } else {
                if (bean.isSelect) {
                    bean.isSelect = false
                    notifyItemChanged(i, 0)
                }
            }
            i++
        }
    }

    override fun convert(holder: BaseViewHolder, bean: LabelBean?) {
        if (bean != null) {
            val labelTextView = holder.getView<View>(R.id.label) as LabelTextView
            labelTextView.text = bean.label
            // nextInt with a range includes both ends, so each background channel is 180 to 250
            // and each text channel is 100 to 200, e.g. rgb(200, 245, 181).
            val normalBg = Color.rgb(
                Random.nextInt(180..250),
                Random.nextInt(180..250),
                Random.nextInt(180..250)
            )
            val normalText = Color.rgb(
                Random.nextInt(100..200),
                Random.nextInt(100..200),
                Random.nextInt(100..200)
            )
            labelTextView.setStateBackgroundColor(normalBg, normalBg, 0)
            labelTextView.setTextColor(normalText, normalText, 0)
            labelTextView.setCornerRadius(100f)
            holder.setVisible(R.id.text_select, bean.isSelect)
        }
    }

    override fun convertPayloads(holder: BaseViewHolder, bean: LabelBean?, payloads: MutableList<Any>) {
        super.convertPayloads(holder, bean, payloads)
        if (payloads.size > 0 && bean != null) {
            holder.setVisible(R.id.text_select, bean.isSelect)
        }
    }
}

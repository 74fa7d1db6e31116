/*
 * Builds each tag chip for a FlexLayout as a white, centered 12sp TextView on the selectable tag
 * background. It marks the chip as selected when the tag's id matches selectedTagId.
 */
package com.fenmelor.room.slice

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenmelor.room.R
import com.google.android.flexbox.FlexboxLayout
import com.lee.module_base.api.bean.staticbean.TagItemBean
import com.lee.module_base.view.FlexLayout

class TagFlexAdapter(
    private val layout: FlexLayout<TagItemBean>,
    private val horizontalPadding: Int,
    private val verticalPadding: Int,
    private val selectedTagId: Int
) : FlexLayout.FlexAdapter<TagItemBean>() {

    override fun convert(position: Int, item: TagItemBean): View {
        val tv = TextView(layout.getContext())
        tv.setTextSize(12F)
        tv.text = item.getTag()
        tv.setTextColor(Color.WHITE)
        tv.setBackgroundResource(R.drawable.bg_user_preference_tag_select_layer)
        tv.setGravity(Gravity.CENTER)
        tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // -2 is WRAP_CONTENT for both width and height, and the end margin reuses
        // horizontalPadding as the gap between chips.
        val lp = FlexboxLayout.LayoutParams(-2, -2)
        lp.setMarginEnd(horizontalPadding)
        tv.setLayoutParams(lp)
        // Only a tag whose id converts to the same Int as selectedTagId is shown as selected.
        tv.isSelected = selectedTagId == item.getId().toInt()
        return tv
    }
}

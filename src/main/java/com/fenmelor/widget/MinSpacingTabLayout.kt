/*
 * A TabLayout whose every constructor uses reflection to set the private field
 * scrollableTabMinWidth to 10, which lowers the minimum width of scrollable tabs.
 */
package com.fenmelor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.tabs.TabLayout

class MinSpacingTabLayout : TabLayout {
    constructor(context: Context) : super(context) {
        initMinWidth()
    }

    private fun initMinWidth() {
        try {
            val tabLayoutClass=TabLayout::class.java
            val field=tabLayoutClass.getDeclaredField("scrollableTabMinWidth")
            field.isAccessible=true
            // If the field is missing or cannot be set, the exception is only printed, and the
            // default minimum width stays.
            field.set(this, 10)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initMinWidth()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initMinWidth()
    }


}

/*
 * An AppCompatTextView drawn with fake bold on its paint. Every constructor chains into the
 * three-argument one, so each creation path applies it.
 */
package com.fenmelor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MediumTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        val tp = this.paint
        tp.isFakeBoldText = true
    }
}

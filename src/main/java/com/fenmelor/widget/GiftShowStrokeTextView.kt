/*
 * Draws outlined text by stacking two TextViews from an inflated layout: one painted with
 * fill-and-stroke and one painted normally, both bold italic. setText writes the same string to
 * both so their glyphs stay aligned.
 */
package com.fenmelor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.fenmelor.room.R


class GiftShowStrokeTextView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private var tvStroke: TextView? = null
    private var tvContent: TextView? = null
    @SuppressLint("WrongConstant")
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_stroke_text, this, true)
        tvStroke = findViewById(R.id.tv_stroke)
        tvContent = findViewById(R.id.tv_content)
        // A 4-unit stroke with FILL_AND_STROKE widens this copy's glyphs, so the wider copy can
        // show as an outline.
        tvStroke?.paint?.strokeWidth = 4f
        tvStroke?.paint?.setStyle(Paint.Style.FILL_AND_STROKE)
        tvStroke?.setTypeface(null, Typeface.BOLD_ITALIC)
        tvContent?.setTypeface(null, Typeface.BOLD_ITALIC)
    }

    fun setText(text: String){
        tvStroke?.text=text
        tvContent?.text=text
    }

}

/*
 * A NestedScrollView that hands each new vertical scroll offset to one optional listener, set
 * through setOnScrollListener; until a listener is set, scrolling reports nothing.
 */
package com.fenmelor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class DidoScrollView: NestedScrollView {

    private  var onScrollListener: OnScrollListener? = null

    constructor(context: Context)  : super(context)

    constructor(context: Context, attrs: AttributeSet)  : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)  : super(context, attrs, defStyle)


    /**
     * Only the new top offset t is forwarded; the horizontal and previous offsets are dropped.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (onScrollListener != null) {
            onScrollListener?.onScroll(t)
        }
    }

    interface OnScrollListener{
        fun onScroll(scrollY:Int)
    }


    fun setOnScrollListener(onScrollListener:OnScrollListener){
        this.onScrollListener=onScrollListener
    }
}

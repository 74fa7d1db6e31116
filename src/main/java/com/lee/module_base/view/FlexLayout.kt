/*
 * Lays out child views in wrapping rows and builds them from a list through a pluggable adapter.
 * setData clears the layout, asks the adapter for one view per item and tags each view with its
 * index. It also wires click and long-click handling to the listeners. getViewByPosition later
 * finds a view by that tag.
 */
package com.lee.module_base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

/**
 * @Description 自定义支持换行布局
 */
class FlexLayout<T> : FlexboxLayout {

    interface FlexBoxClickListener<T> {
        fun onClick(view: View, position: Int, item: T)
    }

    interface FlexBoxLongClickListener<T> {
        fun onClick(view: View, position: Int, item: T)
    }

    abstract class FlexAdapter<T> {
        abstract fun convert(position: Int, item: T): View
    }

    var flexBoxClickListener: FlexBoxClickListener<T>? = null
    var flexBoxLongClickListener: FlexBoxLongClickListener<T>? = null
    /**
     * Must be set before setData; while it is null, setData leaves the current children untouched.
     */
    var adapter: FlexAdapter<T>? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initDefault()
    }


    /**
     * These defaults are applied in the constructor, so they can still be changed after
     * construction.
     */
    private fun initDefault() {
        //默认属性
        this.flexWrap = FlexWrap.WRAP
        this.flexDirection = FlexDirection.ROW
        this.justifyContent = JustifyContent.FLEX_START
    }

    /**
     * Matches the Int tag assigned in setData, so it only finds views from the most recent setData
     * call.
     */
    fun getViewByPosition(position: Int): View {
        return this.findViewWithTag(position)
    }

    fun setData(list: List<T>) {
        adapter?.let {
            // Views from an earlier call are removed first; tags start again at 0 on each call.
            removeAllViews()
            list.forEachIndexed { index, item ->
                val view = it.convert(index, item).also { v ->
                    v.tag = index
                    // The listener property is read when the click happens, so a listener assigned
                    // after setData still receives clicks.
                    v.setOnClickListener {
                        flexBoxClickListener?.onClick(it, index, item)
                    }
                    v.setOnLongClickListener {
                        flexBoxLongClickListener?.onClick(it, index, item)
                        // Returning true consumes the long press, so the plain click listener does
                        // not also fire for the same gesture.
                        true
                    }
                }
                addView(view)
            }
        }
    }

}

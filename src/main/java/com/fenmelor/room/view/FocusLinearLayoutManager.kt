/*
 * A LinearLayoutManager whose smooth-scroll speed depends on how many items lie between the first
 * visible item and the target. When focus search runs past the laid-out items, it offers no
 * fallback view.
 */
package com.fenmelor.room.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class FocusLinearLayoutManager : LinearLayoutManager {

  constructor(context: Context?, orientation: Int, reverseLayout: Boolean) :
      super(context, orientation, reverseLayout)

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
      super(context, attrs, defStyleAttr, defStyleRes)

  override fun smoothScrollToPosition(view: RecyclerView?, state: RecyclerView.State?, position: Int) {
    val smoothScroller = object : LinearSmoothScroller(view?.context) {
      override fun calculateSpeedPerPixel(metrics: DisplayMetrics?): Float {
        // This reads the layout manager the scroller is attached to, which is not necessarily this
        // instance.
        val layoutManager = layoutManager
        if (layoutManager !is LinearLayoutManager) {
          return super.calculateSpeedPerPixel(metrics)
        }
        //获取显示区域的第一个子view
        val firstItemPos = layoutManager.findFirstVisibleItemPosition()
        //计算下滑的距离
        val distance = abs(position - firstItemPos).toFloat()
        // A target that is already first visible has distance 0, which would divide by zero below,
        // so the default speed is used.
        if (distance == 0F) {
          return super.calculateSpeedPerPixel(metrics)
        }
        //计算滑动的总时间
        val time = 25F / distance * 5F
        //返回每像素滑动所需的毫秒数
        return time / metrics!!.densityDpi
      }
    }
    smoothScroller.targetPosition = position
    startSmoothScroll(smoothScroller)
  }

  override fun onFocusSearchFailed(
      focused: View,
      direction: Int,
      recycler: RecyclerView.Recycler,
      state: RecyclerView.State
  ): View? {
    // Returning null means no view is proposed when focus cannot move further, instead of using
    // the superclass's search.
    return null
  }
}

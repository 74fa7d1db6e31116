/*
 * A LinearLayoutManager whose smooth scrolls bring the target item to the middle of the list
 * instead of an edge. Each smoothScrollToPosition call creates a new CenterSmoothScroller and
 * passes it to startSmoothScroll, and that scroller alone sets the final offset and the speed.
 */
package com.fenmelor.room.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(
    context: Context,
    @RecyclerView.Orientation orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        position.let {
            val smoothScroller = CenterSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = it
            startSmoothScroll(smoothScroller)
        }
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // The result centres the view in the box. For example, box 0..1000 (middle 500) and
            // view 100..300 (middle 200) give 300, which shifts the view so its middle lands at
            // 500; snapPreference is ignored.
            val boxMiddle = boxStart + (boxEnd - boxStart) / 2
            val viewMiddle = viewStart + (viewEnd - viewStart) / 2
            return boxMiddle - viewMiddle
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 480 dpi this is about 0.21, so denser screens move more
            // slowly per pixel.
            return 100F / displayMetrics.densityDpi
        }
    }

}

/*
 * Scales and fades ViewPager pages by their offset from the current page. The centered page is
 * full size. Neighbours shrink toward 0.5 around a pivot on the edge facing the center. Pages more
 * than one step away stay at scale 0.5 and alpha 0.1.
 */
package com.fenmelor.widget

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.ranges.coerceAtLeast


class VpScalePageTransformer : ViewPager.PageTransformer {

    val MIN_SCALE = 0.5f
    val DEFAULT_CENTER = 0.5f
    private val MIN_ALPHA = 0.1f
    private val mMinScale = MIN_SCALE

    override fun transformPage(page: View, position: Float) {
        val w = page.width
        val h = page.height

        page.pivotX = (w / 2).toFloat()// 中心轴
        page.pivotY = (h / 2).toFloat()

        if (position < -1) {// 超出最左页的时候
            page.scaleX = MIN_SCALE
            page.scaleY = MIN_SCALE
            page.pivotY = (h / 2).toFloat()
            page.pivotX = (w).toFloat()
        } else if (position <= 1) { // [-1, 1]
            if (position < 0) { // [-1, 0]
                // 缩放系数逐渐 0.5 ~ 1 也是由 持有值逐渐到1的
                val scaleFactor = 1 + position * (1 - mMinScale)
                page.scaleX = scaleFactor.toFloat()
                page.scaleY = scaleFactor.toFloat()
                page.pivotX = w.toFloat()

            } else { // (0, 1]
                // 缩放系数逐渐 1 ~0.5
                val scaleFactor = mMinScale + (1 - mMinScale) * (1 - position)
                page.scaleX = scaleFactor.toFloat()
                page.scaleY = scaleFactor.toFloat()
                // The pivot slides from the middle to the left edge as position goes from 0 to 1;
                // at 0.5 it sits at w·0.25.
                page.pivotX = w * ((1 - position) * DEFAULT_CENTER)
            }
        } else if (position > 1) {//(1, +infinity)
            // 最后一页，当滑到超出预览时
            page.pivotX = 0f
            page.scaleX = MIN_SCALE
            page.scaleY = MIN_SCALE
        }

        // 透明度变化
        if (position < -1 || position > 1) {
            page.alpha = MIN_ALPHA
        } else if (position <= 1) {
            // Alpha maps 1−|position| from the range [0.5, 1] onto [0.1, 1] and holds at 0.1 below
            // it; for example, position 0.25 gives (0.75−0.5)/0.5·0.9+0.1 = 0.55.
            page.alpha =
                    (MIN_ALPHA + ((1 - Math.abs(position)).coerceAtLeast(MIN_SCALE) - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA))
        }
    }

}

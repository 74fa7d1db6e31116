package com.fenmelor.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lee.module_base.utils.AppUtils

// 写 ViewPager2 转换 Page 的变换器
class Vp2ScalePageTransformer : ViewPager2.PageTransformer {


    // 最小缩放比持有
    val MIN_SCALE = 0.8f

    // 默认居中
    val DEFAULT_CENTER = 0.8f
    private val mMinScale = MIN_SCALE

//    'position' describes the element position on-screen relative to the center:
//    - Center is 0
//    - One full page to the right is 1
//    - One full page to the left is -1
    override fun transformPage(page: View, position: Float) {
        val w = page.width
        val h = page.height


        // Center pivots are the default; most branches below overwrite pivotX.
        page.pivotX = (w / 2).toFloat()// 中心轴
        page.pivotY = (h / 2).toFloat()


        if (AppUtils.isRTL()) {
            // RTL: pivots mirrored relative to the LTR branch

            if (position < -1f) {
                // In RTL the far-left page is pinned at its left edge, mirroring the right-edge
                // pivot used for LTR.
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                page.pivotY = (h / 2).toFloat()
                page.pivotX = 0f
            } else if (position <= 1f) {
                if (position < 0f) {
                    // offset runs 0 to 1 as position goes -1 to 0, so scale grows from 0.8 to 1;
                    // position -0.5 gives scale 0.9 and pivotX 0.4 * w.
                    val offset = position + 1
                    val scaleFactor = (1 - mMinScale) * offset + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = w * (offset * DEFAULT_CENTER)
                } else {
                    // Shrinks from 1 at position 0 to 0.8 at position 1; position 0.5 gives 0.9.
                    val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = w.toFloat()
                }
            } else if (position > 1f) {
                // Past the last page both scales are held at the minimum.
                page.pivotX = w.toFloat()
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }

        } else {



            if (position < -1f) {
                // 超出最左页的时候

                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
                page.pivotY = (h / 2).toFloat()
                page.pivotX = (w).toFloat()
            } else if (position <= 1f) {
                // [-1, 1]
                if (position < 0f) {
                    // [-1, 0]
                    // 缩放系数逐渐 0.8 ~ 1 也是由 持有值逐渐到1的
                    val scaleFactor = 1.0f + position * (1 - mMinScale)
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = w.toFloat()

                } else {
                    // (0, 1]
                    // 缩放系数逐渐 1 ~0.8
                    val scaleFactor = mMinScale + (1 - mMinScale) * (1 - position)
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    // The pivot slides from 0.8 * w at position 0 to the left edge at 1; position
                    // 0.5 gives 0.4 * w.
                    page.pivotX = w * ((1 - position) * DEFAULT_CENTER)
                }
            } else if (position > 1f) {
                //(1, +infinity)

                // 最后一页，当滑到超出预览时

                page.pivotX = 0f
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE

            }


        }




    }

}

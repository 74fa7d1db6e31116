/*
 * A temporary image that flies from one view to another along a curve, grows as it moves, and then
 * takes itself off screen. The constructor attaches the view to the first child of the activity's
 * content frame. setData records the centre of the source, a point on the target and the image to
 * show, and it must run before startFly. startFly moves and scales the view together in an 800 ms
 * animator set. When the set ends, it runs the caller's Runnable and removes the view; when it is
 * cancelled, it only removes the view.
 */
package com.fenmelor.room.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.fenmelor.room.utils.CommonUtil
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AnimationUtil
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ScreenUtil

class GiftFlyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Receives the x and y of the current path point from getPosTan on each frame.
     */
    private val mCurrentPosition = FloatArray(2)
    private var mPathMeasure = PathMeasure()
    private var mPath = Path()

    private var fromX = 0f
    private var fromY = 0f

    private var toX = 0f
    private var toY = 0f

    private val startSize = ScreenUtil.dp2px(15f)
    private val endSize = ScreenUtil.dp2px(45f)

    private val duration = 800L

    private var container: ViewGroup? = null

    init {
        layoutParams = ViewGroup.LayoutParams(startSize, startSize)
        // Throws if the context is not an AppCompatActivity, or if the content frame's first child
        // exists but is not a ViewGroup.
        container = ((context as AppCompatActivity).findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) as ViewGroup?
        container?.addView(this)
    }

    fun setData(fromView: View, toView: View, url: String): GiftFlyView {
        // The start point is the centre of fromView in content coordinates.
        fromX = CommonUtil.getContentX(fromView) + fromView.width / 2f
        fromY = CommonUtil.getContentY(fromView) + fromView.height / 2f

        // Both end coordinates are offset by 2/7 of toView's height; the height is also used for
        // x.
        toX = CommonUtil.getContentX(toView) + toView.height * 2f / 7f
        toY = CommonUtil.getContentY(toView) + toView.height * 2f / 7f

        ImageUtil.displayStaticImage(context, this, UrlManager.getRealHeadPath(url))

        return this
    }

    fun startFly(runnable: Runnable) {

        // The view is moved to the start point first, and its coordinates are read back to serve
        // as the path origin.
        CommonUtil.setContentX(this, fromX)
        CommonUtil.setContentY(this, fromY)

        val sX = CommonUtil.getContentX(this)
        val sY = CommonUtil.getContentY(this)

        mPath.moveTo(sX, sY)
        // With the control point at the horizontal midpoint and the start height, the curve leaves
        // level and bends toward the target.
        mPath.quadTo((fromX + toX) / 2, fromY, toX, toY)
        mPathMeasure.setPath(mPath, false)

        val set = AnimatorSet()
        set.duration = duration

        // Grows the view from 15 dp to 45 dp over the set's 800 ms by rewriting its layout size on
        // each frame.
        val startScaleAnim = ValueAnimator.ofFloat(startSize.toFloat(), endSize.toFloat())
        startScaleAnim.addUpdateListener {
            val value = it.animatedValue as Float
            val lp = layoutParams
            lp.width = value.toInt()
            lp.height = value.toInt()
            layoutParams = lp
        }
        val endScaleAnim = ValueAnimator.ofFloat(endSize.toFloat(), 0f)
        endScaleAnim.addUpdateListener {
            val value = it.animatedValue as Float
            val lp = layoutParams
            lp.width = (value / 2).toInt()
            lp.height = (value / 2).toInt()
            layoutParams = lp
        }
        endScaleAnim.duration = 200
        endScaleAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animator: Animator) {
                super.onAnimationCancel(animator)
                container?.removeView(this@GiftFlyView)
            }

            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
                AnimationUtil.EndAnimation(this@GiftFlyView)
                runnable.run()
                container?.removeView(this@GiftFlyView)
            }
        })

        // The linear interpolator gives constant speed along the arc, and each frame places the
        // view at the path point through translation.
        val pathAnim = ValueAnimator.ofFloat(0f, mPathMeasure.length)
        pathAnim.interpolator = LinearInterpolator()
        pathAnim.addUpdateListener {
            val value = it.animatedValue as Float
            mPathMeasure.getPosTan(value, mCurrentPosition, null)
            translationX = mCurrentPosition[0]
            translationY = mCurrentPosition[1]
        }

        // Size and position run in step, so the listener below fires once, after both have
        // finished.
        set.playTogether(startScaleAnim, pathAnim)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animator: Animator) {
                super.onAnimationCancel(animator)
                container?.removeView(this@GiftFlyView)
            }

            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
                AnimationUtil.EndAnimation(this@GiftFlyView)
                // The callback runs before the view is removed.
                runnable.run()
                container?.removeView(this@GiftFlyView)
            }
        })

        set.start()
    }

}

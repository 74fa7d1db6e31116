/*
 * Animates a gain added to a rolling number display. addNumber reads the current total, fills list
 * with a few evenly spaced steps ending at the new total, then starts a "+N" label that grows,
 * fades and drifts upward. When that label animation ends, the rolling view is set to list[0].
 * Each finished roll then advances the listener's counter to the next entry, and after the last
 * one the counter resets and list is cleared. list and that counter are the only state the two
 * animations share.
 */
package com.fenmelor.user.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.fenmelor.widget.RollingTextAdjuster
import com.lee.module_base.utils.NumberUtils
import com.yy.mobile.rollingtextview.RollingTextView
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy

class AddGoldView(val context: Context, val mRollingView: RollingTextView, textSize: Float, val mUpView: TextView) {

    /**
     * Step sizes indexed by the gain's digit count minus one. For current 1000 and a gain of 250
     * (3 digits, step 11), the steps are 1011, 1022 and 1033, then the total 1250.
     */
    private val array = longArrayOf(
        0, 1, 11, 111, 1111, 11111, 111111,
        1111111, 11111111, 111111111, 1111111111
    )

    /**
     * Pending display values. Entry 0 is shown by the label's end callback, and the rest are shown
     * by the roll listener.
     */
    val list = mutableListOf<Long>()

    init {

        RollingTextAdjuster.autoShrinkText(mRollingView, textSize)
        // Each single roll between consecutive entries lasts 150 ms.
        mRollingView.setAnimationDuration(150)

        mRollingView.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP))
        // Digits roll through this order, so every digit scrolls upward through 0 to 9.
        mRollingView.addCharOrder("0123456789")

        mRollingView.addAnimatorListener(object : AnimatorListenerAdapter() {

            // Index of the entry currently on screen. It starts at 0 because entry 0 is shown
            // before any roll has ended.
            var i = 0

            @SuppressLint("SetTextI18n")
            override fun onAnimationEnd(animation: Animator) {

                i += 1
                // The first increment moves to entry 1. The branch for running past the end resets
                // state so the next addNumber starts from index 0 again.
                if (i < list.size) {
                    Log.e("TAG", "number....." + list[i])
                    val formatNumber = NumberUtils.formatNumber(list[i].toString())
                    mRollingView.setText(formatNumber)
                } else {
                    i = 0
                    list.clear()
                }

            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun executeAllAnimations(number: Long) {
        mUpView.text = "+" + NumberUtils.formatNumber(number.toString())
        mUpView.visibility = View.VISIBLE

        // The true argument makes all three animations share the set's interpolator. Together they
        // fade, double in size about the centre and move up three view heights over 1.5 s.
        val animationSet = AnimationSet(true)
        val alphaAnim = AlphaAnimation(1f, 0f)
        val scaleAnim = ScaleAnimation(
            1f, 2f, 1f, 2f,
            Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f
        )
        val translateAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -3f
        )

        animationSet.addAnimation(alphaAnim)
        animationSet.addAnimation(scaleAnim)
        animationSet.addAnimation(translateAnim)
        animationSet.duration = 1500
        animationSet.fillAfter = true
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mUpView.visibility = View.GONE
                // The list can be empty if a non-positive addNumber cleared it while the label was
                // still animating.
                if (list.isEmpty()) return
                val numberStr = NumberUtils.formatNumber(list[0].toString())
                if (numberStr != null) {
                    mRollingView.setText(numberStr)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        mUpView.startAnimation(animationSet)

    }


    @SuppressLint("SetTextI18n")
    fun addNumber(number: Long) {
        // The list is cleared before the guard, so a zero or negative gain leaves nothing pending.
        list.clear()
        if (number <= 0)
            return

        // Grouping commas are stripped before parsing. Any other non-digit text would make toInt
        // throw.
        val str = mRollingView.text.toString().replace(",", "")
        val current = str.toInt()
        // This is the number of digits in the gain, used to pick the step size, not a difference.
        val diff = number.toString().length
        for (i in 1..3) {
            val j = current + i * array[diff - 1]
            // Stops here so each intermediate value moves forward and stays below the total.
            if (j <= current || j >= current + number) break
            list.add(j.toLong())
        }
        // The exact new total is always the last entry, even when no intermediate step fits.
        list.add((current + number).toLong())
        executeAllAnimations(number)
    }
}

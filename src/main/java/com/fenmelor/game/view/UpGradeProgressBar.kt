/*
 * A ProgressBar that animates its progress up or down from the current value by a given amount
 * over a set duration. When the animation ends, it runs an optional callback.
 */
package com.fenmelor.game.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

import kotlin.math.abs

/**
 * ClassName:UpGradeProgressBar
 *
 */
class UpGradeProgressBar : ProgressBar {
     constructor(context: Context) : super(context)
     constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


     /**
      * The sign of value is ignored, and start alone chooses the direction. For example, progress
      * 30 with value -20 and start false ends at 10.
      */
     fun start(value: Int, start: Boolean, duration: Long,listener: (() -> Unit)?=null) {
          val currentVal = this.progress
          val valueAnimator = ValueAnimator.ofInt(abs(value))
          valueAnimator.addUpdateListener {
               val firstIndex = if (start) {
                    currentVal + (it.animatedValue as Int)
               }else {
                    currentVal - (it.animatedValue as Int)
               }
               // ProgressBar clamps each value it is given to its min–max range, so a step that
               // would overshoot stops at the edge.
               progress = firstIndex
          }

          valueAnimator.addListener(object : Animator.AnimatorListener {
               override fun onAnimationRepeat(animation: Animator) {

               }

               // The callback runs only from onAnimationEnd, which Android also calls after a
               // cancel.
               override fun onAnimationEnd(animation: Animator) {
                    listener?.let { it() }
               }

               override fun onAnimationCancel(animation: Animator) {

               }

               override fun onAnimationStart(animation: Animator) {

               }
          })
          valueAnimator.duration = duration
          valueAnimator.start()
     }
}

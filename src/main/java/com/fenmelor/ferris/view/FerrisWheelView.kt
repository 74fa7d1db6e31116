package com.fenmelor.ferris.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.core.view.GestureDetectorCompat

import com.fenmelor.R

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class FerrisWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {
    //touch reducing threshold
    private val mTouchSlop: Int

    // Must be at least this many units to fling
    private val mMinimumVelocity: Int

    // Must be no more than this many units to fling
    private val mMaximumVelocity: Int

    // View change angle
    private var mChangeCorner = 0.0

    // center view
    private var mCenterView: View? = null

    //center point
    private var mCenterX = 0
    private var mCenterY = 0

    //radius
    private var mRadius = 250

    // User from mStart to detect fling final angle
    private var mStart: Pair<Float, Float>? = null
    private var beforeFling: Pair<Float, Float>? = null

    // to stored MoveX
    private var lastX = 0f

    // to stored MoveY
    private var lastY = 0f

    // When you call fling, cancel last logic
    private var mFlingRunnable: FlingRunnable? = null

    // Minimum speed at which the fling will be terminated
    private var mMinimumCornerVelocity = 0.0

    private var isFling = false
    private val mDetector: GestureDetectorCompat = GestureDetectorCompat(context, this)

    var isDragging = false
        private set
    var maxWidth = Int.MAX_VALUE
    var maxHeight = Int.MAX_VALUE

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledPagingTouchSlop
        mMinimumVelocity = configuration.scaledMinimumFlingVelocity
        mMaximumVelocity = configuration.scaledMaximumFlingVelocity
        // Attributes are read only when attrs is given; otherwise the radius stays 250 and the
        // angle stays 0.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FerrisWheelView, defStyleAttr, defStyleAttr)
            try {
                mRadius = a.getDimension(R.styleable.FerrisWheelView_fw_radius, 350f).toInt()
                mChangeCorner = a.getFloat(R.styleable.FerrisWheelView_fw_angle, 0.0f).toDouble()
            } finally {
                a.recycle()
            }
        }
        // Items placed on the orbit can extend past this view's bounds and still draw.
        clipChildren = false
    }

    private fun resolveAdjustedSize(desiredSize: Int, maxSize: Int, measureSpec: Int): Int {
        var result = desiredSize
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.UNSPECIFIED ->                 /* Parent says we can be as big as we want. Just don't be larger
               than max size imposed on ourselves.
            */result = Math.min(desiredSize, maxSize)
            MeasureSpec.AT_MOST ->                 /* Parent says we can be as big as we want, up to specSize.
               Don't be larger than specSize, and don't be larger than the max size imposed on ourselves.
            */result = Math.min(Math.min(desiredSize, specSize), maxSize)
            MeasureSpec.EXACTLY ->                 // No choice. Do what we are told.
                result = specSize
        }
        return result
    }

    /**
     * Removes the center view, if any
     */
    fun removeCenterView() {
        if (mCenterView != null) {
            removeView(mCenterView)
            mCenterView = null
        }
    }

    fun getCenterView(): View? {
        return mCenterView
    }

    fun setCenterView(view: View?) {
        // Only the first view is taken; later calls just relayout until removeCenterView clears
        // it.
        if (mCenterView == null) {
            mCenterView = view
            addView(mCenterView)
        }
        requestLayout()
    }

    @Suppress("unused")
    fun getChangeCorner(): Double {
        return mChangeCorner
    }

    @Suppress("unused")
    fun setChangeCorner(mChangeCorner: Double) {
        this.mChangeCorner = mChangeCorner
        invalidate()
    }

    @Suppress("unused")
    fun getChildView(index: Int): FerrisWheelItemView? {
        val child = getChildAt(index)
        return if (child is FerrisWheelItemView) child else null
    }

    fun getRadius(): Int {
        return mRadius
    }

    fun setRadius(mRadius: Int) {
        this.mRadius = mRadius
        requestLayout()
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        isFling = true
        val v = Math.min(
            sqrt(velocityX.toDouble().pow(2.0) + velocityY.toDouble().pow(2.0)),
            mMaximumVelocity.toDouble()
        )
        // Holds only if onScroll has run during this gesture, since onScroll is what sets
        // beforeFling.
        val before = beforeFling!!
        val OC = sqrt(before.first.toDouble().pow(2.0) + before.second.toDouble().pow(2.0))
        val OA =
            sqrt((e2.x - mCenterX).toDouble().pow(2.0) + (e2.y - mCenterY).toDouble().pow(2.0))
        val AC = sqrt((e2.x - e1.x).toDouble().pow(2.0) + (e2.y - e1.y).toDouble().pow(2.0))
        // Converts the fling's linear speed in px/s to degrees/s as 180 * v * sinA / (OA * PI).
        // For example, v = 1000, OA = 200 and sinA = 1 give about 286.5 degrees/s. sinA is the
        // non-negative root of 1 - cosA^2, so fineV is never negative until dir gives it a sign.
        val cosA = (OA.pow(2) + AC.pow(2) - OC.pow(2)) / (2 * OA * AC)
        val sinA = sqrt(1 - cosA.pow(2.0))
        var fineV =
            180 * v * sinA / (OA * Math.PI)
        // The platform's minimum fling speed, scaled the same way, becomes the angular speed below
        // which FlingRunnable stops.
        mMinimumCornerVelocity =
            mMinimumVelocity * 180 * sinA / (OA * Math.PI)
        val (dx, dy) = Pair(e2.x - mCenterX, e2.y - mCenterY)
        // The sign of the cross product gives the direction of rotation
        val dir = (before.first * dy - before.second * dx).toDouble()
        fineV = if (dir > 0) fineV else -fineV

        // Replaces any pending fling so only one runnable drives the angle.
        if (mFlingRunnable != null) {
            removeCallbacks(mFlingRunnable)
        }
        mFlingRunnable = FlingRunnable(fineV)
        post(mFlingRunnable)
        return true
    }

    override fun onLongPress(e: MotionEvent) {}
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> return false
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                // When you press again, end the fling
                mStart = null
                // A new press stops any running fling.
                val wasFling = isFling
                if (mFlingRunnable != null) mFlingRunnable!!.endFling()
                if (wasFling) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
                return super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y

                // Treat as a drag once the move exceeds the touch slop
                isDragging =
                    sqrt((x - lastX).toDouble().pow(2.0) + (y - lastY).toDouble().pow(2.0)) > mTouchSlop
                return isDragging
            }
            else -> return super.onInterceptTouchEvent(ev)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The center view may sit at any index, so len counts only the orbit items and the loop
        // skips the center view.
        val len = if (mCenterView == null) childCount else childCount - 1
        mCenterX =
            paddingStart + (measuredWidth - paddingStart - paddingEnd) / 2
        mCenterY =
            paddingTop + (measuredHeight - paddingBottom - paddingTop) / 2
        var i = -1
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child === mCenterView) continue
            i++
            if (child.visibility == GONE) continue
            // The spacing is 360 / len degrees: with 7 items it is about 51.4 degrees.
            // With no items the loop body never runs, so this never divides by zero.
            val a = (360.0 / len * i)
            val width = child.measuredWidth
            val height = child.measuredHeight
            // The orbit radius comes from the measured width minus half the child's width, not
            // from mRadius. For example, width 800 and child 100 give 350. At angle 0 the child
            // sits left of the center, and at 90 it sits above.
            val offsetX =
                (mCenterX - (measuredWidth / 2 - width / 2) * (cos(Math.toRadians(mChangeCorner + a)))).toInt()
            val offsetY =
                (mCenterY - (measuredWidth / 2 - width / 2) * (sin(Math.toRadians(a + mChangeCorner)))).toInt()
            child.layout(
                offsetX - width / 2,
                offsetY - height / 2,
                offsetX + width / 2,
                offsetY + height / 2
            )
        }
        if (mCenterView != null) {
            mCenterView!!.layout(
                mCenterX - mCenterView!!.measuredWidth / 2,
                mCenterY - mCenterView!!.measuredHeight / 2,
                mCenterX + mCenterView!!.measuredWidth / 2,
                mCenterY + mCenterView!!.measuredHeight / 2
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        var maxW = 0
        var maxH = 0
        val widthPadding = paddingStart + paddingEnd
        val heightPadding = paddingTop + paddingBottom
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                maxW = maxOf(maxW, child.measuredWidth)
                maxH = maxOf(maxH, child.measuredHeight)
            }
        }
        // The desired size is the largest child plus padding plus the diameter. For example,
        // radius 250, a 100 px child and no padding give 600.
        maxW += widthPadding + mRadius * 2
        maxH += heightPadding + mRadius * 2
        maxW = resolveAdjustedSize(maxW, maxWidth, widthMeasureSpec)
        maxH = resolveAdjustedSize(maxH, maxHeight, heightMeasureSpec)
        val modeW = MeasureSpec.getMode(widthMeasureSpec)
        val modeH = MeasureSpec.getMode(heightMeasureSpec)
        val widthSpec = MeasureSpec.makeMeasureSpec(maxW, modeW)
        val heightSpec = MeasureSpec.makeMeasureSpec(maxH, modeH)
        setMeasuredDimension(widthSpec, heightSpec)
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (mStart == null) mStart = Pair(e2.x - mCenterX, e2.y - mCenterY)
        // Gets the vector of the current position relative to the center
        val s_A = Pair(e2.x - mCenterX, e2.y - mCenterY)

        //Using the vector dot product, acos yields the angle
        val dot =
            mStart!!.first * s_A.first + mStart!!.second * s_A.second
        val angle = Math.toDegrees(
            acos(
                dot / (sqrt(((mStart!!.first * mStart!!.first + mStart!!.second * mStart!!.second).toDouble())) * sqrt(
                    (s_A.first * s_A.first + s_A.second * s_A.second).toDouble()
                ))
            ))

        //If the cross product is positive or negative, the direction of clockwise or counterclockwise rotation can be determined
        val cross =
            mStart!!.first * s_A.second - mStart!!.second * s_A.first

        // acos gives NaN when a vector has zero length or rounding pushes the ratio outside [-1,
        // 1], and that step is then skipped. A zero cross product means the vectors are collinear,
        // so the angle is left as is.
        if (!angle.isNaN()) {
            if (cross > 0) {
                // Kotlin's % keeps the sign of the dividend, so mChangeCorner stays within (-360,
                // 360) and can be negative.
                mChangeCorner = (mChangeCorner + angle) % 360
            } else if (cross < 0) {
                mChangeCorner = (mChangeCorner - angle) % 360
            }
        }
        requestLayout()
        // Keeps the previous vector for onFling, then rebases mStart so each call adds only the
        // angle moved since the last one.
        beforeFling = Pair(mStart!!.first, mStart!!.second)
        mStart = s_A
        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Gestures are handled only while scrolling is enabled or a fling is running.
        return if (isCanScroll || isFling) {
            mDetector.onTouchEvent(event)
        } else {
            false
        }
    }

    private inner class FlingRunnable(var v: Double) : Runnable {
        fun endFling() {
            isFling = false
            removeCallbacks(this)
        }

        override fun run() {
            // Simulate gravity, reduce speed
            if (Math.abs(v) > mMinimumCornerVelocity) {
                // Each frame divides the speed by 1.0666 and advances the angle by v * 16 / 1000
                // degrees. For example, 286.5 degrees/s becomes about 268.6, which is a step of
                // about 4.3 degrees.
                v /= 1.0666
                // Advance the angle by one 16 ms frame
                mChangeCorner =
                    ((mChangeCorner + v / 1000 * 16) % 360)
                //Post myself to the next frame
                postDelayed(this, 16L)
                requestLayout()
            } else {
                endFling()
            }
        }

    }

    var isCanScroll = false
}

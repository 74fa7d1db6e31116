/*
 * Helpers for building and adjusting views: inflating children, padding, layout params, margins,
 * weight, visibility and synthetic taps. Both click helpers drop taps that
 * CheckUtils.isFastDoubleClick flags and run the action through processClick, which reports any
 * Throwable to CrashHandler. setSource parses an SVGA animation from a URL or an asset, then
 * starts it on the view.
 */
package com.lee.module_base.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.lee.module_base.utils.CheckUtils
import com.lee.module_base.utils.CrashHandler
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL

/**
 * description ：View 扩展函数
 */
inline fun ViewGroup.addLayoutView(
    context: Context,
    @LayoutRes layoutId: Int,
    block: (View) -> Unit = {}
) {
    // With a null root, the layout's own layout_ attributes are ignored, and addView gives the
    // child the group's default params before block runs.
    val view = View.inflate(context, layoutId, null)
    addView(view)
    block.invoke(view)
}

fun View.setPaddingLeft(left: Int) {
    // Keeps the other three current paddings so that only one side changes.
    setPadding(left, this.paddingTop, this.paddingRight, this.paddingBottom)
}

fun View.setPaddingTop(top: Int) {
    setPadding(this.paddingLeft, top, this.paddingRight, this.paddingBottom)
}

fun View.setPaddingRight(right: Int) {
    setPadding(this.paddingLeft, this.paddingTop, right, this.paddingBottom)
}

fun View.setPaddingBottom(bottom: Int) {
    setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, bottom)
}

@SuppressLint("ClickableViewAccessibility")
fun View?.performClick(x: Float, y: Float) {
    if (this == null) {
        return
    }
    // The down event's event time is 100 ms after its down time, and the up event shifts both by
    // 1000 ms; coordinates are in this view's own space.
    val downTime = SystemClock.uptimeMillis()
    val eventTime = SystemClock.uptimeMillis() + 100
    val down = MotionEvent.obtain(
        downTime,
        eventTime,
        MotionEvent.ACTION_DOWN,
        x,
        y,
        0
    )
    dispatchTouchEvent(down)
    val delay = 1000L
    val up = MotionEvent.obtain(
        downTime + delay,
        eventTime + delay,
        MotionEvent.ACTION_UP,
        x,
        y,
        0
    )
    dispatchTouchEvent(up)
}

/**
 * 判断坐标是否在view范围内
 */
fun View?.isInBounds(x: Float, y: Float): Boolean {
    // Expects window coordinates; a null view sits at 0,0 with size 0, so no point is inside.
    // Borders are exclusive, so a point exactly on the left edge is out.
    val location = this.getLocation()
    return x > location[0] && x < location[0] + (this?.width ?: 0) &&
            y > location[1] && y < location[1] + (this?.height ?: 0)

}

fun View?.getLocation(): IntArray {
    val location = IntArray(2)
    if (this == null) {
        location[0] = 0
        location[1] = 0
        return location
    }

    this.getLocationInWindow(location)
    return location
}

fun View.setParams(width: Int, height: Int) {
    // Creates MarginLayoutParams when none exist, otherwise edits the current ones; reassigning
    // them makes the view request layout.
    var params: ViewGroup.LayoutParams? = layoutParams
    if (params == null) {
        params = ViewGroup.MarginLayoutParams(width, height)
    } else {
        params.width = width
        params.height = height
    }
    layoutParams = params
}

fun View.setHeight(height: Int) {
    val layoutParams = this.layoutParams
    // Assumes layout params already exist, as they do once the view has a parent.
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.setWidth(width: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

fun View.setMarginStart(left: Int) {
    // Does nothing unless the params are MarginLayoutParams, and the same holds for the other
    // margin setters.
    val layoutParams = this.layoutParams

    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.leftMargin = left
        this.layoutParams = params
    }
}

fun View.setMarginEnd(right: Int) {
    val layoutParams = this.layoutParams

    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.rightMargin = right
        this.layoutParams = params
    }
}

fun View.setMarginTop(top: Int) {
    val layoutParams = this.layoutParams

    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.topMargin = top
        this.layoutParams = params
    }
}

fun View.setMarginBottom(bottom: Int) {
    val layoutParams = this.layoutParams

    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.bottomMargin = bottom
        this.layoutParams = params
    }
}

fun View.setWeight(weight: Float) {
    val layoutParams = this.layoutParams
    (layoutParams as? LinearLayout.LayoutParams)?.let { params ->
        params.weight = weight
    }
    // Weight applies only to LinearLayout params, yet the params are reassigned in every case.
    this.layoutParams = layoutParams
}


/**
 * 刷新Activity布局
 */
fun Activity?.requestLayout() {
    if (this != null && !isFinishing && !isDestroyed) {
        this.window?.decorView?.requestLayout()
    }
}

fun applyViews(vararg view: View?, black: View.() -> Unit) = view.forEach { if (it != null) black(it) }

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

/**
 * invisible(true) keeps the view's space, while visible(false) gives it up as GONE; the opposite
 * flag shows the view.
 */
fun View?.invisible(invisible: Boolean) {
    this?.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View?.visible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 将所有子view转换为集合
 */
fun ViewGroup.childViews(): List<View> {
    if (childCount == 0) {
        return emptyList()
    }
    val count = childCount
    val list = ArrayList<View>(count)//构建一个默认大小的空列表
    var i = 0
    // 添加所有子View到集合
    while (i < count) {
        list.add(getChildAt(i))
        i++
    }
    return list
}

/**
 * 点击事件监听器
 */
fun View.click(black: View.() -> Unit) {
    setOnClickListener {
        // Taps flagged by CheckUtils.isFastDoubleClick(1000) are dropped, while the vararg
        // setOnClickListener passes 500 instead.
        if (CheckUtils.isFastDoubleClick(1000)) {
            return@setOnClickListener
        }

        processClick(it, Runnable{ black(it)})
    }
}

/**
 * 普通点击监听器
 */
fun setOnClickListener(vararg view: View?, black: View.() -> Unit) {

    // One listener is shared by every non-null view, and the clicked view becomes the block's
    // receiver.
    val clickListener = View.OnClickListener {

        if (CheckUtils.isFastDoubleClick(500)) {
            return@OnClickListener
        }

        processClick(it, Runnable { black(it)})
    }

    view.forEach {
        it?.setOnClickListener(clickListener)
    }
}

/**
 * Runs the action at once on the caller's thread and reports any Throwable to CrashHandler as
 * click_crash, with the view id as text, or an empty string for a null view.
 */
fun processClick(view: View?, runnable: Runnable) {
    try {
        runnable.run()
    } catch (e: Throwable) {
        CrashHandler.crashReport("click_crash", e, view?.id?.toString() ?: "")
    }
}

/**
 * Svga资源写入View
 */
fun SVGAImageView.setSource(source: String) {
    try {
        val refImgView = WeakReference(this)
        val parser = SVGAParser(context)
        val callback = object : SVGAParser.ParseCompletion {
            override fun onError() {}
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // The update is posted to the view only if the weak reference still holds it;
                // antialiasing is switched off and any drawable takes the view's scale type before
                // the animation starts.
                refImgView.get()?.post {
                    videoItem.antiAlias = false
                    this@setSource.videoItem = videoItem
                    if (this@setSource.drawable != null) {
                        (this@setSource.drawable as SVGADrawable).scaleType = this@setSource.scaleType
                    }
                    this@setSource.startAnimation()
                }
            }
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            parser.decodeFromURL(URL(source), callback)
        } else {
            parser.decodeFromAssets(source, callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/*
 * Reads the screen size and status bar height from the application context's resources, and
 * converts between dp and px by display density.
 */
package com.lee.module_base.ext

import com.lee.module_base.utils.AppUtils

/**
 * description ：尺寸长度相关的扩展函数
 */

val screenWidth = AppUtils.getContext().resources.displayMetrics.widthPixels

val screenHeight = AppUtils.getContext().resources.displayMetrics.heightPixels

/**
 * Looks up the platform's status_bar_height dimension by name and falls back to 0.
 */
val statusBarHeight =
    AppUtils.getContext()?.resources?.getDimensionPixelSize(
        AppUtils.getContext().resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
    ) ?: 0

/**
 * Adding 0.5 before truncating rounds to nearest for positive values: 10 dp at density 2.75 gives
 * 27.5 + 0.5, so 28 px.
 */
fun Int.dp2px(): Int = (this * AppUtils.getContext().resources.displayMetrics.density + 0.5f).toInt()

fun Int.px2dp(): Int = (this / AppUtils.getContext().resources.displayMetrics.density + 0.5f).toInt()

fun Float.dp2px(): Int = (this * AppUtils.getContext().resources.displayMetrics.density + 0.5f).toInt()

fun Float.px2dp(): Int = (this / AppUtils.getContext().resources.displayMetrics.density + 0.5f).toInt()

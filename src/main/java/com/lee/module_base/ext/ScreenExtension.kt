package com.lee.module_base.ext

import com.lee.module_base.utils.AppUtils

/**
 * The current screen width in px, read on every call (unlike the screenWidth value in
 * SizeExtension, which is read once). Kept in its own file so its JVM name does not clash with
 * that property's getter.
 */
fun getScreenWidth(): Int = AppUtils.getContext().resources.displayMetrics.widthPixels

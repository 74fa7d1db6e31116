/*
 * Tells whether a nullable Context still belongs to a live Activity, which it finds by unwrapping
 * ContextWrapper chains.
 */
package com.lee.module_base.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * description ：通用扩展函数
 */
fun Context?.isValid(): Boolean{
    if (this === null) {
        return false
    }
    val activity = findActivity()
    if (activity === null) {
        return false
    }

    return !activity.isDestroyed && !activity.isFinishing
}

fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> {
            // Recurse into the wrapped context, so a wrapper with no Activity underneath ends at
            // null.
            baseContext.findActivity()
        }
        else -> null
    }
}

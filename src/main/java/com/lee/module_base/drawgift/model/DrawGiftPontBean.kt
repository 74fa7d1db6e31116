package com.lee.module_base.drawgift.model

import androidx.annotation.Keep

/**
 * One point of a drawn stroke, as a fraction of the screen width (x) and height (y).
 */
@Keep
data class DrawGiftPontBean(
    val x: Float,
    val y: Float
)

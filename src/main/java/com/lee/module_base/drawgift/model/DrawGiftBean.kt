/*
 * Drawn gift payload: a drawing size plus the list of strokes that make it up.
 */
package com.lee.module_base.drawgift.model

import androidx.annotation.Keep

@Keep
data class DrawGiftBean(
    val drawObjectSize: Float,
    val drawStepArray: MutableList<DrawGiftStrokeBean>
)

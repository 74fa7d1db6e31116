package com.fenmelor.room.module_bean

import androidx.annotation.Keep

/**
 *
 * @ClassName:      DrawGiftBean
 */
@Keep
data class DrawGiftBean(
    val drawObjectSize: Float,
    val drawStepArray: List<DrawGiftStrokeBean>
)

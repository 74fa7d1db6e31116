/*
 * One stroke of a drawn gift: a goods item, its image and its points.
 */
package com.lee.module_base.drawgift.model

import androidx.annotation.Keep

@Keep
data class DrawGiftStrokeBean(
    val goodsId: Int,
    val goodsImage: String,
    val pointArray: MutableList<DrawGiftPontBean>

)

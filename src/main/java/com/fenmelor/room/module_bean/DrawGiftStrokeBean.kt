package com.fenmelor.room.module_bean

import androidx.annotation.Keep
import com.lee.module_base.drawgift.model.DrawGiftPontBean

/**
 *
 * @ClassName:      DrawGiftStrokeBean
 */
@Keep
data class DrawGiftStrokeBean(
    val goodsId: Long,
    val goodsImage: String,
    val pointArray: List<DrawGiftPontBean>
)

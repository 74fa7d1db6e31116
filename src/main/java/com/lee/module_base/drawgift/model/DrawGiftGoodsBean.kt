package com.lee.module_base.drawgift.model

import androidx.annotation.Keep

/**
 * Description： 自定义消息数据
 */
@Keep
data class DrawGiftGoodsBean(
    val goodsId: Int,
    val goodsNum: Int
)

package com.fenmelor.room.module_bean

import androidx.annotation.Keep

/**
 *
 * @ClassName:      MedalBean
 */
@Keep
data class MedalBean(
    val endTime: Long,
    val goodsId: Long,
    val lastUpdateTime: Long,
    val level: Int,
    val medalType: Int,
    val startTime: Long
)

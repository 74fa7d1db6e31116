package com.fenmelor.room.module_bean

import androidx.annotation.Keep

/**
 *
 * @ClassName:      DressBean
 */
@Keep
data class DressBean(
    val badgeId: Int,
    val colourNickId: Int,
    val dynamicHeadId: Int,
    val dynamicHeadUrl: String,
    val headPendantId: Int,
    val numberPlateId: Int,
    val userId: Long
)

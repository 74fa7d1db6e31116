package com.fenmelor.room.module_bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 *
 * @ClassName:      MicMenuItemBean
 */
@Keep
data class MicMenuItemBean(
    val content: String,
    @DrawableRes
    val icon: Int,
    val id: Int
)

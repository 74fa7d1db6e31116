package com.fenmelor.room.module_bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

/**
 *
 * @ClassName:      OwnerMenuItemBean
 */
@Keep
data class OwnerMenuItemBean(
    @StringRes
    var content: Int,
    @DrawableRes
    var icon: Int,
    val id: Int,
    var tipState: Boolean = false
)

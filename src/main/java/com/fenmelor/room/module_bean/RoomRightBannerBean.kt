/*
 * Holds one banner entry: type, typeId, image and link, where typeId and uri can be reassigned.
 */
package com.fenmelor.room.module_bean

import androidx.annotation.Keep

@Keep
data class RoomRightBannerBean(
    val type: Int,
    var typeId: Int,
    val img: String,
    var uri: String
)

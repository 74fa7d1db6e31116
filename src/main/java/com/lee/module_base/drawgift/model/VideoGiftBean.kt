/*
 * Mutable, all-nullable holder for a video gift's path plus the nickname and head picture of both
 * sides.
 */
package com.lee.module_base.drawgift.model

import androidx.annotation.Keep

@Keep
data class VideoGiftBean(
    var path: String?,
    var toNickName: String?,
    var toHeadPic: String?,
    var nickName: String?,
    var headPic: String?
)

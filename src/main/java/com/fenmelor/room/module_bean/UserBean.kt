/*
 * Holds a user record, used as the owner inside RoomInfoBean, with profile, dress, level and medal
 * data.
 */
package com.fenmelor.room.module_bean

import androidx.annotation.Keep

/**
 * Of these fields, only userCountry is nullable.
 */
@Keep
data class UserBean(
    val headPicUrl: String,
    val birthday: String,
    val dressBean: DressBean,
    val nickName: String,
    val nobleType: Int,
    val sex: Int,
    val surfing: Long,
    val userCountry: Long?,
    val userId: Long,
    val userRichesCharm: UserRichesCharmBean,
    val userLevelInfoBean: UserLevelInfoBean,
    val medalBeans: List<MedalBean>
)

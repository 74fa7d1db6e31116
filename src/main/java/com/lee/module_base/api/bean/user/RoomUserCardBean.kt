/*
 * Mutable holder for one user's details within a room; every field has a default, so it can be
 * created empty and filled in later.
 */
package com.lee.module_base.api.bean.user

data class RoomUserCardBean(
    var roomId: Long = 0,
    var userID: Long = 0,
    var name: String? = "",
    var headPic: String? = null,
    var sex: Int = 0,
    var birthday: Long = 0,
    var country: String? = null,
    var surfing: String? = null,
    var dressUpBean: DressUpBean? = null,
    var levelInfoBean: LevelInfoBean? = null,
    var nobleType: Int = 0,
    var fromVip : Boolean = false
)

/*
 * Holds one player's profile fields together with a game room id and its result string.
 */
package com.lee.module_base.api.bean.game

data class GameResultInfoBean(
    val birthday: Long,
    val gameRoomId: Long,
    val gameRoomResult: String,
    val headPic: String,
    val nickName: String,
    val pattern: Int,
    val sex: Int,
    val userId: Int
)

/*
 * Immutable record of an event from one user to another, with each side's id, nickname, head image
 * and surfing value, plus notice, room, region, type and creation time.
 */
package com.lee.module_base.api.bean.room

data class BigEventModel(
    val createTime: Long,
    val fromUserHeadImg: String,
    val fromUserId: Long,
    val fromUserNikeName: String,
    val fromUserSurfing: Int,
    val notice: Notice,
    val noticeId: Int,
    val region: Long,
    val roomId: Long,
    val toUserHeadImg: String,
    val toUserId: Long,
    val toUserNikeName: String,
    val toUserSurfing: Int,
    val type: Int
)

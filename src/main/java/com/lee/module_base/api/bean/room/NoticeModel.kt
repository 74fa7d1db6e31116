/*
 * Carries one notice event from a sender to a receiver, each with id, nickname, head image and an
 * Int field, plus the nested Notice, room, region and creation time.
 */
package com.lee.module_base.api.bean.room

data class NoticeModel(
        val createTime: Long,
        val fromUserHeadImg: String,
        val fromUserId: Long,
        val fromUserNikeName: String,
        val fromUserSurfing: Int,
        val notice: Notice,
        val noticeId: Int,
        val region: Int,
        val roomId: Long,
        val toUserHeadImg: String,
        val toUserId: Long,
        val toUserNikeName: String,
        val toUserSurfing: Int,
        val type: Int
)

package com.fenmelor.room.module_bean

import androidx.annotation.Keep

@Keep
data class RoomInfoBean(
    val adminCount: Int,//管理员数量
    val memberCount: Int,//当前人数
    val followed: Boolean,//房间是否关注了
    val joinMember: Boolean, //是否加入
    val language: Int,//语言
    val roomId: Long,//房间ID
    val roomNotice: String,//房间公告
    val roomPicUrl: String,//房间封面
    val roomTagId: Long,//标签ID
    val roomTitle: String,//房间名称
    val roomCountryId: Int,//国家图标
    val userId: Long,//房主ID
    val family: Int,//家族ID
    val familyName: String? = null,//家族名称
    val user: UserBean, //owner
    val comSurfing: String,
    val surfing: Long //上麦靓号
)

package com.lee.module_base.api.bean.room

/**
 * No range checks here: pkTime and the Int option fields accept any value, including zero or
 * negatives.
 */
data class PKSettingsBean(
    var blackAnchorCount: Int,//不希望匹配 数量
    var createTime: Long, //创建时间
    var pkTime: Int, //PK时长
    var receivePkInvite: Int,//接收其他房间pk邀请
    var roomId: Long,//房间id
    var sendGiftOtherSide: Int,//邀请匹配时送礼信息
    var updateTime: Long,
    var userId: Int
)

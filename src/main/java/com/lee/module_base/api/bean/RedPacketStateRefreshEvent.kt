package com.lee.module_base.api.bean

/**
 * 刷新红包状态的事件
 */
data class RedPacketStateRefreshEvent(
    val position: Int,
    val redPacketId: Long,
    var state: Int,
    var nickName: String = "",
    var headPicUrl: String = ""
)

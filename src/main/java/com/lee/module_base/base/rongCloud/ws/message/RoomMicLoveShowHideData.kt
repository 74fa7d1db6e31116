package com.lee.module_base.base.rongCloud.ws.message

/**
 * 显示或隐藏心动
 */
data class RoomMicLoveShowHideData(
    // 更新CP之心NUM的坑的id
    val lover_mic: Int,
    // 更新CP之心NUM的坑的id
    val self_mic: Int,
    // 触发时间
    val triggerTime: Long,
    var messageType:String
) : RoomContentMessage()

package com.lee.module_base.api.message.parse.tencent

//自定义消息格式
data class CustomMessageData(
    var fromUserId: String,
    var toUserId: String,
    var type: String,
    var time: Long,
    var info: Info
)

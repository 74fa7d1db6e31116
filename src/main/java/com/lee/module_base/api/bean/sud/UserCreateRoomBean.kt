package com.lee.module_base.api.bean.sud

//创建房间
data class UserCreateRoomBean(
    var gameRoundId: String,
    var roomId: Long,
    var suddenGameId: Long,
    var suddenGameType: Int
)

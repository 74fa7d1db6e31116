package com.lee.module_base.api.bean.sud

//突发玩法 - 游戏结算信息
data class SuddenGameSettleBean(
    var gameRoomResult: String,
    var gameRoundId: String,
    var roomId: Long,
    var suddenGameId: Long,
    var suddenGameType: Int,
    var triggerTime: Long,
)

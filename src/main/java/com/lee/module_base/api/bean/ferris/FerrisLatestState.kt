package com.lee.module_base.api.bean.ferris

// 最新状态数据
data class FerrisLatestState(
    var betRecordBeans: List<FerrisOptionBetRecord>,
    var endTime: Long,
    var gameId: Long,
    var gameRoomId: Long,
    var gameStatus: Int,
    val gameType: Int,
    var hotOption: String,
    var rounds: Int,
    var optionBetBeans: List<FerrisOptionBet>
)

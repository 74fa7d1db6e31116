/*
 * Reports a sudden-game room's current player count against its minimum for one game round.
 */
package com.lee.module_base.api.bean.sud

data class SuddenGameRoomUserChangeBean(
    var gameRoundId:String,
    var roomId:Long,
    var suddenGameId:Long,
    var suddenGameType:Int,               // 1:全通关 2：题目排行 3：答题排行
    var currentPlayers:Int,
    var minPlayers:Int)

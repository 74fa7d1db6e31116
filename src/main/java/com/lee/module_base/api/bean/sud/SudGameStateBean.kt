/*
 * Holds a snapshot of a sudden game's round, state, odds, ready players and ticket amount.
 */
package com.lee.module_base.api.bean.sud

data class SudGameStateBean(
    var gameRound:String,
    var gameState:Int,
    var multiple:Int,           //赔率
    var readyPlayer:MutableList<Int>,
    var roomId:Long,
    var suddenGameId:Long,
    var suddenGameType:Int,
    var tickets:Int              //学习券金额
)

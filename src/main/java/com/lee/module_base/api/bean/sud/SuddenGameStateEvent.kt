/*
 * Carries one sudden-game state change for a user, room and round, with state set to one of the
 * companion codes.
 */
package com.lee.module_base.api.bean.sud

//状态 0:初始状态 1.准备 2.游戏开始 3.取消准备
class SuddenGameStateEvent(var state: Int,var suddenGameType:Int, var gameRoundId:String, var suddenGameId:Long, var triggerTime:Long, var userId:Int, var roomId:Long,var players:List<Int>, var winMaxChip:Int,  var start:Boolean) {
    companion object {
        const val STATE_GAME_NONE = 0
        const val STATE_GAME_READY = 1
        const val STATE_GAME_START = 2
        const val STATE_GAME_CANCEL_READY = 3
    }
}

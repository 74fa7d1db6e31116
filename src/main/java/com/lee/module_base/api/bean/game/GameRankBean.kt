/*
 * Holds ranking lists for this and last month, plus derived day and hour counts left until
 * overTime.
 */
package com.lee.module_base.api.bean.game

data class GameRankBean (
    var lastMonth: List<GameRankItemBean>,
    var list: List<GameRankItemBean>,
    var selfRank: GameRankItemBean,
    var month: Int,
    var overTime: Long,
        ) {
    val day: Long
        get() {
            // overTime is compared with System.currentTimeMillis, so it is treated as epoch
            // milliseconds; 93600 seconds left gives day 1 and hour 2.
            val secondsLeft = (overTime - System.currentTimeMillis()) / 1000
            return secondsLeft / 60 / 60 / 24
        }

    val hour: Long
        get() {
            val secondsLeft = (overTime - System.currentTimeMillis()) / 1000
            return secondsLeft / 60 / 60 % 24
        }
}

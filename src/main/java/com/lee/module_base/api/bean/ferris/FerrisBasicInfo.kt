/*
 * Constructor fields hold the game's settings and options; the two body properties below are left
 * out of the generated equals, hashCode, toString and copy.
 */
package com.lee.module_base.api.bean.ferris

/**
 * 大转盘游戏详细 参数实体
 */
data class FerrisBasicInfo(
        var gameBetTime: Long,
        var gameId: Int,
        var gameName: String,
        var gameOptions: List<FerrisOptions>,
        var gameOptionTypes: List<FerrisOptionsTypes>,
        var gamePrice: String,
        var gameRoomId: String,
        var gameStatus: Int,
        val gameType: Int,
        var gameWaitTime: Long,
        val betOptionMoney: String,
        val betOptionNum: String
) {
    /**
     * Null until something assigns it after construction.
     */
    var gameBetPrice: List<FerrisBetBean>? = null
    /**
     * Every new instance starts at 1, set apart from gameStatus.
     */
    var gameCurrentStatus: Int = 1

}

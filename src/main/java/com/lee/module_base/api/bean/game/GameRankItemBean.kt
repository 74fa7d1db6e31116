/*
 * One ranked player's entry, the type of every GameRankBean list and selfRank.
 */
package com.lee.module_base.api.bean.game

data class GameRankItemBean (
    var nickName: String,
    var headPic: String,
    var userId: Long,
    var score: Long,
    var rank: Int,
    var gold: String

)

/*
 * Groups a round's settle result list with its room, game ids and contain flag.
 */
package com.lee.module_base.api.bean.sud

data class GameRoomResultBean(
    var contain: Boolean,
    var gameRoundId: String,
    var list: List<SettleResultBean>,
    var roomId: Long,
    var suddenGameId: Long,
    var suddenGameType: Int
)

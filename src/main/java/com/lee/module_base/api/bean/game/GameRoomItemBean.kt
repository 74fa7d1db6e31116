/*
 * Describes one game room; its hashCode depends only on gameRoomId.
 */
package com.lee.module_base.api.bean.game

data class GameRoomItemBean (
    var gameType: Long,
    var roomState: Int,
    var costGold: Int,
    var gameRoomId: Long,
    var playerCount: Int,
    var pattern: Int,
    var maxMic: Int,
    var minUsers: Int,
    var regionId: Long,
    var gameRoomName: String,
    var hallId: Long,
    var type: String,
    var groupId: Long
) {
    override fun hashCode(): Int {
        // Long.hashCode folds the id into an Int, and 17 is then added, so id 5 hashes to 22.
        return (gameRoomId.hashCode() + 17).toInt()
    }
}

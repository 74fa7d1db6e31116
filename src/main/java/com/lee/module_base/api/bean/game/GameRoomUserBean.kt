/*
 * Holds one user's details within a game room, including gameType.
 */
package com.lee.module_base.api.bean.game

data class GameRoomUserBean(
    var nickName: String,
    var userId: Long,
    var roomId:Long,
    var sex: Int,
    var surfing: String,
    var headPic: String,
    var gameType:Int
)

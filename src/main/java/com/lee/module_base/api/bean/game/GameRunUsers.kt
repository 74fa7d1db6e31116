/*
 * Holds a participant of a running game room: mic slot, timestamps, robot flag.
 */
package com.lee.module_base.api.bean.game

data class GameRunUsers (
    var userId: Long,
    var micNum: Int,
    var gameRoomId: Long,
    var createTime: Long,
    var nickName: String,
    var headPic: String,
    var activeTime: Long,
    var sex: Int,
    var isRobot: Int
)

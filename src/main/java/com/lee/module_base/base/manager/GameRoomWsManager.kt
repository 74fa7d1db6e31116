/*
 * Tracks the single game-hall room joined over the websocket, alongside message type names for
 * that room. joinRoom stores the id and joins with its string form. leaveRoom leaves and nulls the
 * id only when one is set, so isInRoom is true between a joinRoom and the next leaveRoom.
 */
package com.lee.module_base.base.manager

import com.lee.module_base.base.rongCloud.ws.WsManager

object GameRoomWsManager {

    private var roomId: Long? = null

    // 下注
    const val GameHallBetRoom = "GameHallBetRoom"

    // 房间状态
    const val GameHallRoomWatchState = "GameHallRoomWatchState"

    // 房间抽奖
    const val GameHallRoomRun = "GameHallRoomRun"

    // 房间销毁
    const val GameHallRoomDestroy = "GameHallRoomDestroy"

    // 用户退出房间
    const val GameHallQuitRoom = "GameHallQuitRoom"

    fun getRoomId(): Long? {
        return roomId
    }

    fun isInRoom(): Boolean {
        return getRoomId() != null
    }

    fun joinRoom(roomId: Long) {
        this.roomId = roomId
        WsManager.getInstance().joinRoom(roomId.toString())
    }

    fun leaveRoom() {
        roomId?.let {
            WsManager.getInstance().leaveChatRoom(it.toString())
            roomId = null
        }
    }

}

/*
 * Remembers which users were muted in each room, in an in-memory list, and applies those mutes
 * again. updateList adds a room and user pair once, or removes it. findLocalBean tests for a pair.
 * muteUser mutes every stored user of AudioRoomManager's current room through LiveRoomManager.
 */
package com.lee.module_base.base.manager

import app.live.LiveRoomManager
import com.lee.module_base.api.bean.room.RoomMuteLocalBean
import com.lee.module_base.utils.LogUtils

object RoomMuteLocalUtils {

    private var muteIDsArray: MutableList<RoomMuteLocalBean> = ArrayList()


    @JvmStatic
    fun findLocalBean(roomId: Long, userId: Long): Boolean {
        return muteIDsArray.any {
            it.roomId == roomId && it.userId == userId}
    }

    @JvmStatic
    fun muteUser() {
        val filterList = muteIDsArray.filter { it.roomId == AudioRoomManager.getInstance().roomId }
        for (roomMuteLocalBean in filterList) {
            LogUtils.eTag("RoomVideoLive","muteUser--filterList.forEach")
            // Long.toInt keeps only the low 32 bits of userId.
            LiveRoomManager.getInstance().muteRemoteAudio(roomMuteLocalBean.userId.toInt(),true)
          }
    }

    @JvmStatic
    fun updateList(roomId: Long, userId: Long, add: Boolean){
        val item = muteIDsArray.find {
            it.roomId == roomId && it.userId == userId
        }
        // Adding a pair that is already stored does nothing, and so does removing a pair that is
        // absent.
        if (item == null && add) {
            val item = RoomMuteLocalBean(roomId, userId)
            muteIDsArray.add(item)
        } else if (!add) {
            if (item != null) {
                muteIDsArray.remove(item)
            }
        }
    }
}

/*
 * Joins and leaves the live audio channel for the current room and applies per-user mute states.
 * joinChannel reads the room id, the user id, the mute flag and the room type from
 * AudioRoomManager and UserManager. After joining it mutes remote audio for every user state
 * marked as shut. uiUserStatesReset changes UI user states that RoomMuteLocalUtils has no local
 * record for.
 */
package com.lee.module_base.base.rongCloud

import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.RoomMuteLocalUtils
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.LogUtils
import app.live.LiveRoomManager

object FsCheckManager {
    @JvmStatic
    fun joinChannel(){
        // If rtcStatus is already set, nothing is done, so the room is not joined twice.
        if (AudioRoomManager.rtcStatus)
            return
        val roomId = AudioRoomManager.getInstance().roomId;
        // A room id of -1 with isInRoom false means there is no room, and nothing is joined.
        if (roomId != -1L && AudioRoomManager.getInstance().isInRoom){
            LiveRoomManager.getInstance()
                .joinRoom(
                    roomId.toString(),
                        UserManager.getInstance().userId.toInt(),
                    AudioRoomManager.getInstance().isMuteSound,
                    AudioRoomManager.getInstance().roomType
                )
            // Mutes are applied only after joinRoom has been called. Each shut user's Long id is
            // converted to Int for the call.
            AudioRoomManager.getInstance().userStates.forEach { (uId, stats) ->
                if (stats.isShut) {
                    //如果禁言列表中包含该用户，则禁言该用户
                    LogUtils.eTag("RoomVideoLive","joinChannel--user.entries.forEach")
                    LiveRoomManager.getInstance().muteRemoteAudio(uId.toInt(),true)

                }
            }
        }

    }

    @JvmStatic
    fun leaveChannel(){
        LiveRoomManager.getInstance().leaveRoom()
    }

    @JvmStatic
    fun uiUserStatesReset(){
        AudioRoomManager.getInstance().userStates.entries.forEach{
            // Users found in the local records for the current room keep their state. Every other
            // user is set to state 2.
            if (!RoomMuteLocalUtils.findLocalBean(AudioRoomManager.getInstance().roomId,it.value.userId)){
                it.value.state = 2
            }
        }
    }
}

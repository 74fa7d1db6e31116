/*
 * Keeps the ids of users whose remote audio is muted in the live room, in a lazily created
 * copy-on-write list. addUser mutes through LiveRoomManager and records the id only when that call
 * returns 0, so a failed mute is not listed. removeUser drops and unmutes an id only if it is
 * listed, and check reports membership.
 */
package com.lee.module_base.base.manager

import app.live.LiveRoomManager
import com.lee.module_base.utils.LogUtils
import java.util.concurrent.CopyOnWriteArrayList

object GhostManager {

    private var ghostList:CopyOnWriteArrayList<String>? = null


    private fun checkInit() {
        if (ghostList == null) {
            ghostList = CopyOnWriteArrayList()
        }
    }

    fun addUser(userId: String){
        checkInit()
        if (ghostList?.contains(userId) == true){ return }
        LogUtils.d("Ghost", "addUser userId --->" + userId)
        LogUtils.eTag("RoomVideoLive", "添加到幽灵麦列表中addUser--userId:${userId}")
        LogUtils.dTag("VideoLineApply", "添加到幽灵麦列表中addUser--userId:${userId}")
        // userId must be numeric, because toInt throws otherwise.
        if(LiveRoomManager.getInstance().muteRemoteAudio(userId.toInt(),true)==0){
            ghostList?.add(userId)
        }
    }


    fun check(userId:String):Boolean{
        checkInit()
        if (ghostList?.contains(userId) == true){return true}
        return false
    }


    /**
     * This only empties the list; users muted earlier stay muted in LiveRoomManager.
     */
    fun clearUser(){
        ghostList?.clear()
    }


    fun removeUser(userId:String){
        checkInit()
        if(ghostList?.contains(userId)==true){
            LogUtils.dTag("VideoLineApply","移除静音 uid:$userId")
            LogUtils.d("Ghost", "removeUser userId --->" + userId)
            ghostList?.remove(userId)
            LiveRoomManager.getInstance().muteRemoteAudio(userId.toInt(),false)
        }
    }

}

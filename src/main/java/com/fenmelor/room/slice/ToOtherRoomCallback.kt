/*
 * Callback passed to checkJoinRoom that, when invoked, moves the slice's activity into the given
 * PK room through AudioRoomManager.toOtherRoom.
 */
package com.fenmelor.room.slice

import com.lee.module_base.api.bean.room.PKRoom
import com.lee.module_base.api.callback.CommonCallback
import com.lee.module_base.base.manager.AudioRoomManager

class ToOtherRoomCallback(private val slice: RoomLiveSlice, private val room: PKRoom) : CommonCallback {

    override fun callback() {
        AudioRoomManager.getInstance().toOtherRoom(slice.activity, room.roomId)
    }
}

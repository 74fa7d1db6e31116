/*
 * Sends the follow request for the PK opponent room's roomId, and FollowPkRoomCallback hides the
 * follow button once it succeeds.
 */
package com.fenmelor.room.slice

import android.view.View
import com.lee.module_base.api.bean.room.PKRoomInfo
import com.lee.module_base.api.request.RoomRequest

class FollowPkRoomRunnable(
    private val view: View,
    private val info: PKRoomInfo,
    private val slice: RoomLiveSlice
) : Runnable {
    override fun run() {
        RoomRequest.follow(
            info.pkRoom.roomId,
            FollowPkRoomCallback(slice)
        )
    }
}

/*
 * Request callback that ignores success. On an ApiException with code 540001, it copies the room's
 * current video PK state into a VideoPkCloseEvent and posts it on the default EventBus.
 */
package com.fenmelor.room.slice

import com.fenmelor.base.VideoPkCloseEvent
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import org.greenrobot.eventbus.EventBus

class PkConnectionFailCallback : RequestCallback<Any>() {

    override fun onSuccess(bean: Any?) {

    }

    override fun onError(e: ApiException) {
        if (e.code == 540001) {
            // When the room info holds no PK state, nothing is posted.
            val videoPkStateEvent = AudioRoomManager.getInstance().getRoomInfoBean().videoPkStateBean
            videoPkStateEvent?.let {
                val event = VideoPkCloseEvent()
                event.receiver = it.receiver
                event.receiveRoomId = it.receiveRoomId
                event.sender = it.sender
                event.sendRoomId = it.sendRoomId
                event.endTime = it.endTime
                event.overTime = it.overTime
                event.pkTime = it.pkTime
                event.startTime = it.startTime
                event.round = it.round
                // The room and user ids come from the current managers rather than from the PK
                // state, and the user id is narrowed to Int.
                event.roomId = AudioRoomManager.getInstance().roomId
                event.userId = UserManager.getInstance().getUserId().toInt()
                EventBus.getDefault().post(event)
            }
        }
    }

}

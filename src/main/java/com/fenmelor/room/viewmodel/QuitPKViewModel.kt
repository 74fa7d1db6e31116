/*
 * Asks the server to close the current video PK. On success, the server's result is posted on
 * quitPKLiveData; on any failure, its code goes to the inherited errorCodeEvent. For error code
 * 540001 it also builds a VideoPkCloseEvent from the locally cached PK state and posts it on
 * EventBus.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import com.fenmelor.base.VideoPkCloseEvent
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import org.greenrobot.eventbus.EventBus

class QuitPKViewModel(app: Application) : BasicViewModel(app) {

    val quitPKLiveData = SingleLiveEvent<Any?>()

    /**
     * 关闭视频pk
     */
    fun quitPk() {
        RoomRequest.closeVideoPk(object : RequestCallback<Any?>() {
            override fun onSuccess(obj: Any?) {
                // The server's object is posted as is, which may be null.
                quitPKLiveData.postValue(obj)
            }

            override fun onError(e: ApiException) {
                if (e.code == 540001) {
                    // If no videoPkStateBean is cached, no close event is posted. Inside run, the
                    // unqualified names read the cached bean's fields.
                    AudioRoomManager.getInstance().roomInfoBean.videoPkStateBean?.run{
                        EventBus.getDefault().post(VideoPkCloseEvent().also {
                            it.receiver = receiver
                            it.receiveRoomId = receiveRoomId
                            it.sender = sender
                            it.sendRoomId = sendRoomId
                            it.endTime = endTime
                            it.overTime = overTime
                            it.pkTime = pkTime
                            it.startTime = startTime
                            it.round = round
                            // roomId and userId come from the room and user managers rather than
                            // the cached PK state.
                            it.roomId = AudioRoomManager.getInstance().roomId
                            it.userId = UserManager.getInstance().userId.toInt()
                        })
                    }

                }
                // Reached for every error code, 540001 included, after any close event has been
                // posted.
                errorCodeEvent.postValue(e.code)
            }
        })
    }

}

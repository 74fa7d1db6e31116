/*
 * Sends an edited room notice for the room held by AudioRoomManager and reports the outcome. On
 * success the returned room info is stored, a RoomNoticeChangeMessage is posted on the EventBus
 * and stateEvent gets true; on a failure carrying an exception it gets false.
 */
package com.fenmelor.room.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.fenmelor.network.HttpResult
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.base.rongCloud.ws.message.RoomNoticeChangeMessage

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.greenrobot.eventbus.EventBus

class RoomAnnouncementVm(application: Application) : BaseViewModel(application) {

    /**
     * Fires once per request result: true after the notice was saved and broadcast, false after a
     * failed request.
     */
    val stateEvent = SingleLiveEvent<Boolean>()

    fun updateRoomNotice(roomNotice: String) {
        loadState.postValue(1)
        val myService = ApiUtils.getService(RoomService::class.java)
        // The flow is collected in viewModelScope, so a request still in flight is cancelled when
        // the view model is cleared.
        myService.updateRoomNotice(UrlManager.getUrl("room_update_roomNotice"), AudioRoomManager.getInstance().getRoomId(),roomNotice).onEach {
            if (it is HttpResult.Success) {
                val data: RoomInfoBean = it.value
                loadState.postValue(2)
                //更新房间的公告 进行本地存储
                AudioRoomManager.getInstance().setNotice(data)
                //发送公告改变的消息
                EventBus.getDefault().post(RoomNoticeChangeMessage.getContent(data.roomNotice))
                stateEvent.postValue(true)
            }
            //请求发生错误
            if (it.isFailure && it.exceptionOrNull() != null) {
                // loadState gets 2 on this path as well, so the value posted before the request is
                // always followed by 2 whether the call succeeds or fails.
                loadState.postValue(2)
                stateEvent.postValue(false)
            }
        }.launchIn(viewModelScope)

    }

}

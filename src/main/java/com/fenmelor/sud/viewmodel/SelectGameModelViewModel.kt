/*
 * Backs the owner menu with two network calls run as flows in viewModelScope: fetching the
 * lock-room price, and setting or clearing the room password. Results leave through
 * SingleLiveEvent fields. The price is also cached in SPUtils under LOCK_ROOM, which the menu
 * dialog reads as its fallback. A successful lock change is broadcast on EventBus.
 */
package com.fenmelor.sud.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.fenmelor.network.HttpResult
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.base.rongCloud.ws.message.RoomAttrChangeMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage
import com.lee.module_base.utils.SPUtils

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.greenrobot.eventbus.EventBus

class SelectGameModelViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 锁房价格
     */
    var lockRoomPriceEvent: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

    /**
     * Posts the gold price only when the response has info with a LOCK_ROOM entry. A missing entry
     * or any error leaves both the event and the cache untouched.
     */
    fun getLockRoomPrice() {
        val url = UrlManager.getUrl("resource_list") + "?priceResource="
        ApiUtils.getService(RoomService::class.java)
            .getStaticResource(url, UserManager.getInstance().selfRegion)
            .onEach { httpResult ->
                if (httpResult is HttpResult.Success) {
                    val prices =
                        httpResult.value.prices
                    if (prices.info != null && prices.info.getLOCK_ROOM() != null) {
                        lockRoomPriceEvent.postValue(prices.info.getLOCK_ROOM().goldPrice)
                        SPUtils.getInstance().put("LOCK_ROOM", prices.info.getLOCK_ROOM().goldPrice)
                    }
                }
                if (httpResult is HttpResult.ApiError) {
                    httpResult as HttpResult.ApiError
                }
            }.launchIn(viewModelScope)

    }

    val lockRoomStatusEvent=SingleLiveEvent<String>()

    val errorCodeEvent = SingleLiveEvent<Int>()

    /**
     * An empty cipher sends state "1" and any other cipher sends "2". The same rule sets the
     * broadcast message's roomState, so the request and the broadcast agree.
     */
    fun lockRoom(roomId: Long, cipher: String) {
        val url = UrlManager.getUrl("room_update_state_v2")
        ApiUtils.getService(RoomService::class.java)
            .setLockRoom(url, roomId, cipher, if (TextUtils.isEmpty(cipher)) "1" else "2")
            .onEach { httpResult ->
                if (httpResult is HttpResult.Success) {
                    val roomInfoBean = httpResult.value
                    // On success the room manager takes the sent cipher as its password before the
                    // change is broadcast.
                    AudioRoomManager.getInstance().setPassword(cipher)

                    val message =RoomAttrChangeMessage()
                    RoomContentMessage.setUserBean(message)
                    message.roomState=if (TextUtils.isEmpty(cipher)) 1 else 2
                    message.isRoomStateChange = true

                    EventBus.getDefault().post(message)
                    // Noble level and diamond balance are reloaded after the change, and
                    // lockRoomStatusEvent carries the cipher that was sent.
                    UserManager.getInstance().loadUserNobel()
                    UserManager.getInstance().loadDiamond()
                    lockRoomStatusEvent.postValue(cipher)
                }
                if (httpResult is HttpResult.ApiError) {
                    // Only ApiError results reach errorCodeEvent; other non-success results post
                    // nothing.
                    errorCodeEvent.postValue(httpResult.code)
                }
            }.launchIn(viewModelScope)

    }
}

/*
 * Loads the red-packet list for the current audio room and broadcasts it on the LiveEventBus key
 * ROOM_RED_PACKET_LIST_EVENT. Any observer of that key receives it, not only holders of this view
 * model. On success, the list is cached in RedPacketManager before it is posted. On no data, null
 * is posted. API errors are only logged.
 */
package com.fenmelor.red.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.lee.module_base.api.bean.RedPacketInfoBean
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.RedPacketManager
import com.lee.module_base.base.request.RedPacketNetService
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.LogUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

class RedPacketListViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Taken from the bus by key, so anyone using the same key shares this channel.
     */
    val roomRedPacketListEvent: Observable<List<RedPacketInfoBean>> = LiveEventBus.get("ROOM_RED_PACKET_LIST_EVENT")

    /**
     * 获取房间内红包列表信息
     */
    fun getRedPackList() {
        val roomId = AudioRoomManager.getInstance().roomId
        // -1 means there is no current room, so the method returns with no request and no event.
        if (roomId == -1L) {
            return
        }

        val url = UrlManager.getUrl("list_room_rob_packet")
        val flowC = ApiUtils.getService(RedPacketNetService::class.java)
            .getRoomRedPacketList(url, roomId).onEach {

                when (it) {
                    is HttpResult.Success -> {
                        val list = it.value

                        // 缓存红包信息
                        RedPacketManager.setRedPacketList(list)
                        // The cache is set first, so observers that read RedPacketManager see the
                        // same list that was posted.
                        roomRedPacketListEvent.post(list)
                    }
                    is HttpResult.ApiError -> {
                        LogUtils.d("code---> ${it.code}  message ---> ${it.message}")
                    }
                    is HttpResult.NoDataSuccess -> {
                        // 无数据时发送 null
                        roomRedPacketListEvent.post(null)
                    }
                    // Network and unknown failures are dropped.
                    else -> {}
                }
            }
        // Collected in viewModelScope, so the request stops when the view model is cleared.
        flowC.launchIn(viewModelScope)
    }
}

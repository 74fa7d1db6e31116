/*
 * Process-wide holder for the current room id, plus four single-delivery event channels for other
 * code to post to and observe. joinRoom stores the id as a string and asks WsManager to join.
 * leaveRoom leaves and clears the id only when one is stored.
 */
package com.lee.module_base.base.manager

import com.lee.module_base.api.bean.ferris.HotEvent
import com.lee.module_base.api.bean.ferris.OpenPrizeEvent
import com.lee.module_base.api.bean.ferris.StarCoinEvent
import com.lee.module_base.api.bean.ferris.WaitOpenPrizeEvent
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.rongCloud.ws.WsManager

object FerrisWsManager {

    private var roomIdValue: String? = null

    /**
     * Parses the stored string on every read and gives 0 when no room is joined; a non-numeric id
     * makes toLong throw.
     */
    @JvmStatic
    val roomId: Long
        get() = roomIdValue?.toLong() ?: 0L

    // 等待开奖消息
    @JvmStatic
    val waitOpenPrizeEvent = SingleLiveEvent<WaitOpenPrizeEvent>()

    // 开奖消息
    @JvmStatic
    val openPrizeEvent = SingleLiveEvent<OpenPrizeEvent>()

    // 热度更新
    @JvmStatic
    val hotEvent = SingleLiveEvent<HotEvent>()

    // 收到星币
    @JvmStatic
    val starCoinEvent = SingleLiveEvent<StarCoinEvent>()

    fun joinRoom(roomId: String) {
        roomIdValue = roomId
        WsManager.getInstance().joinRoom(roomId)
    }

    fun leaveRoom() {
        if (roomIdValue != null) {
            WsManager.getInstance().leaveChatRoom(roomIdValue)
            roomIdValue = null
        }
    }

}

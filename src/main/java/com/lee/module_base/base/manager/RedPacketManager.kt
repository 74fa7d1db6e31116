/*
 * Tracks red packets for the current room in two lists: chat entries pairing a message index with
 * a packet id, and the pending ids that are counted. Each change to the pending list posts its
 * size on redPacketCountEvent. refreshRedPacketState takes out the matching chat entry, or builds
 * one with index -1, updates it, posts it on the chat refresh channel and drops the id from the
 * count. setRedPacketList replaces the pending ids, and releaseRoomChatRedPacketList empties both
 * lists without posting.
 */
package com.lee.module_base.base.manager

import com.lee.module_base.api.bean.RedPacketInfoBean
import com.lee.module_base.api.bean.RedPacketStateRefreshEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import java.util.concurrent.CopyOnWriteArrayList

object RedPacketManager {

    private var redPacketRoomChatList: CopyOnWriteArrayList<RedPacketStateRefreshEvent>? = null
    private var redPacketRoomRightList: CopyOnWriteArrayList<Long>? = null

    private fun checkInitRedPacketChatList() {
        if (redPacketRoomChatList == null) {
            redPacketRoomChatList = CopyOnWriteArrayList()
        }
    }

    private fun checkInitRedPacketRightList() {
        if (redPacketRoomRightList == null) {
            redPacketRoomRightList = CopyOnWriteArrayList()
        }
    }

    // 红包数量推送--计数器
    val redPacketCountEvent: Observable<Int> = LiveEventBus.get("ROTE_RED_PACKET_COUNT_EVENT")

    // 房间消息是红包刷新状态监听
    val redPacketRoomChatRefreshStateEvent: Observable<RedPacketStateRefreshEvent> = LiveEventBus.get("ROOM_CHAT_RED_PACKET_REFRESH_STATE_EVENT")

    private fun receiveRedPacket(){
        // Posts 0 when the pending list was never created.
        redPacketCountEvent.post(redPacketRoomRightList?.size?:0)
    }

    /**
     * 从房间消息接收到推送红包消息，维护最新红包
     * index 索引
     * redPacketId 红包id
     */
    fun insertRedPacketFromRoomChat(index: Int, redPacketId: Long) {
        checkInitRedPacketChatList()
        // Chat entries are appended even when the id is already present, and a refresh takes out
        // only the first match.
        redPacketRoomChatList?.add(RedPacketStateRefreshEvent(index, redPacketId, 500010))
        checkInitRedPacketRightList()
        // A repeated id does not raise the count; for example, inserting id 7 twice posts 1 only
        // once.
        if(redPacketRoomRightList?.contains(redPacketId)==false){
            if(redPacketRoomRightList?.add(redPacketId) == true){
                receiveRedPacket()
            }
        }
    }

    /**
     * 刷新红包状态
     * redPacketId 红包id
     * state 红包状态
     * nickName 昵称
     * headPicUrl 头像地址
     */
    fun refreshRedPacketState(
        redPacketId: Long,
        state: Int,
        nickName: String,
        headPicUrl: String
    ) {
        // Each chat entry is used by its first refresh; a later refresh for the same id finds none
        // and posts a new event with index -1.
        val redPacketStateRefreshEvent =
            redPacketRoomChatList?.firstOrNull { it.redPacketId == redPacketId }
                ?.let {
                    it.state = state
                    it.nickName = nickName
                    it.headPicUrl = headPicUrl
                    redPacketRoomChatList?.remove(it)
                    it
                }
                ?: RedPacketStateRefreshEvent(-1, redPacketId, state, nickName, headPicUrl)
        redPacketRoomChatRefreshStateEvent.post(redPacketStateRefreshEvent)

        checkInitRedPacketRightList()
        if(redPacketRoomRightList?.contains(redPacketId) == true){
            if(redPacketRoomRightList?.remove(redPacketId) == true){
                receiveRedPacket()
            }
        }
    }


    /**
     * 释放房间消息红包维护状态
     */
    fun releaseRoomChatRedPacketList() {
        redPacketRoomChatList?.clear()
        redPacketRoomRightList?.clear()
    }

    /**
     * 更新红包 全量
     */
    fun setRedPacketList(redPacketList: List<RedPacketInfoBean>){
        checkInitRedPacketRightList()
        redPacketRoomRightList?.clear()
            // Ids are added without checking for repeats, so the posted count equals
            // redPacketList.size; an empty list posts 0.
            for (redPacketBean in redPacketList) {
                redPacketRoomRightList?.add(redPacketBean.redPacketId)
            }
        receiveRedPacket()
    }
}

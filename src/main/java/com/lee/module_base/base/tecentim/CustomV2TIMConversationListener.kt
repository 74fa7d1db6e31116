/*
 * Relays Tencent IM conversation events onto the default EventBus. Changed and newly created
 * conversations both become a ConversationChanged event, and a finished server sync posts
 * ImStateEvent(1), the same event ZipTokenRequest posts after a successful login; the other
 * callbacks only log.
 */
package com.lee.module_base.base.tecentim

import com.lee.module_base.api.bean.event.ConversationChanged
import com.lee.module_base.base.rongCloud.bean.ImStateEvent
import com.lee.module_base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener

import org.greenrobot.eventbus.EventBus

class CustomV2TIMConversationListener :V2TIMConversationListener() {

    /**
     * The unread total is only logged, not posted, so no subscriber learns of it from this
     * listener.
     */
    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
        super.onTotalUnreadMessageCountChanged(totalUnreadCount)
        LogUtils.d("CustomV2TIMConversationListener","CustomV2TIMConversationListener$totalUnreadCount")
    }



    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
        super.onConversationChanged(conversationList)
        LogUtils.d("CustomV2TIMConversationListener","onConversationChanged--- ${conversationList?.size}")
        EventBus.getDefault().post(ConversationChanged(conversationList))
    }

    /**
     * Posts the same event type as onConversationChanged, so subscribers cannot tell new
     * conversations from updated ones, and the list may be null.
     */
    override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
        super.onNewConversation(conversationList)
        LogUtils.d("CustomV2TIMConversationListener","onNewConversation-----${conversationList?.size}")
        EventBus.getDefault().post(ConversationChanged(conversationList))
    }

    override fun onSyncServerFailed() {
        super.onSyncServerFailed()
        LogUtils.d("CustomV2TIMConversationListener","onSyncServerFailed")
    }

    override fun onSyncServerFinish() {
        super.onSyncServerFinish()
        LogUtils.d("CustomV2TIMConversationListener","onSyncServerFinish")
        EventBus.getDefault().post(ImStateEvent(1))
    }

    override fun onSyncServerStart() {
        super.onSyncServerStart()
        LogUtils.d("CustomV2TIMConversationListener","onSyncServerStart")
    }


}

package com.fenmelor.chat.presenter

import com.fenmelor.home.model.ChatMessage
import com.fenmelor.home.model.MessageModelUtils
import com.lee.module_base.api.message.chat.ChatTextMessage
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Builds the chat row for a message being sent and hands it on; nothing is called when no row can
 * be built.
 */
fun sendMessage(
    message: ChatTextMessage,
    imTextMessage: V2TIMMessage?,
    eachViewByKtExt: (ChatMessage) -> Unit,
) {
    imTextMessage?.setNeedReadReceipt(true)
    val msg = MessageModelUtils.getChatDetailUiBeanByChatTextMessage(
        message, imTextMessage
    )
    msg?.let { eachViewByKtExt.invoke(it) }
}

package com.fenmelor.chat.presenter

import com.fenmelor.home.model.MessageModelUtils
import com.lee.module_base.api.message.chat.ChatTextMessage
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Nothing is called when no UI bean is built. The cast to T is unchecked, so a wrong T fails only
 * where the value is used.
 */
inline fun <T> sendMessage(
    message: ChatTextMessage,
    imTextMessage: V2TIMMessage?,
    crossinline eachViewByKtExt: (T) -> Unit,
) {
    imTextMessage?.setNeedReadReceipt(true)
    val msg = MessageModelUtils.getChatDetailUiBeanByChatTextMessage(
        message, imTextMessage
    )
    msg?.run { eachViewByKtExt.invoke(this as T) }
}

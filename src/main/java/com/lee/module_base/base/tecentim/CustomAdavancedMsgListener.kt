/*
 * Receives advanced message callbacks from the Tencent IM SDK and forwards the ones the app
 * handles. New custom-element messages go to TecentCloudMessageParse, and both group and C2C read
 * receipts are posted on the default EventBus as RecvReadReceiptsEvent. Revocation, modification
 * and extension callbacks are accepted but do nothing.
 */
package com.lee.module_base.base.tecentim

import com.lee.module_base.api.bean.event.RecvReadReceiptsEvent
import com.lee.module_base.api.message.parse.tencent.TecentCloudMessageParse
import com.lee.module_base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMMessageReceipt

import org.greenrobot.eventbus.EventBus

class CustomAdavancedMsgListener : V2TIMAdvancedMsgListener() {
    override fun onRecvNewMessage(msg: V2TIMMessage?) {
        // A null message is ignored, and every non-null one is logged with its custom element,
        // even when it is not a custom type.
        msg?.let {
            LogUtils.e("CustomAdavancedMsgListener", "${msg.customElem}\n")
            // Only V2TIM_ELEM_TYPE_CUSTOM is parsed; text, image and other element types fall
            // through the when with no effect.
            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    TecentCloudMessageParse.parseTIMMessage(msg)
                }
            }
        }
    }

    override fun onRecvMessageReadReceipts(receiptList: MutableList<V2TIMMessageReceipt>?) {
        LogUtils.e("CustomAdavancedMsgListener", "onRecvMessageReadReceipts count:${receiptList?.size}")
        EventBus.getDefault().post(RecvReadReceiptsEvent(receiptList))
    }

    override fun onRecvMessageRevoked(msgID: String?) {

    }

    override fun onRecvMessageModified(msg: V2TIMMessage?) {

    }

    override fun onRecvMessageExtensionsDeleted(msgID: String?, extensionKeys: MutableList<String>?) {
    }

    override fun onRecvMessageExtensionsChanged(msgID: String?, extensions: MutableList<V2TIMMessageExtension>?) {
    }

    override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
        LogUtils.e("CustomAdavancedMsgListener", "onRecvC2CReadReceipt count:${receiptList?.size}")
        EventBus.getDefault().post(RecvReadReceiptsEvent(receiptList))
    }
}

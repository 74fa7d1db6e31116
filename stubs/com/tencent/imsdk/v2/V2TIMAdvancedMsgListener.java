// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2); the served imsdk 5.x lacks the 7.x
// calls and needs a native library. Part of an in-memory stand-in: see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }

    public void onRecvMessageExtensionsChanged(String msgID, List<V2TIMMessageExtension> extensions) {
    }

    public void onRecvMessageExtensionsDeleted(String msgID, List<String> extensionKeys) {
    }
}

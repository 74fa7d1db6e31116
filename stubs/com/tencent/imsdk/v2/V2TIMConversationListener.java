// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2); the served imsdk 5.x lacks the 7.x
// calls and needs a native library. Part of an in-memory stand-in: see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onSyncServerStart() {
    }

    public void onSyncServerFinish() {
    }

    public void onSyncServerFailed() {
    }

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}

// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2); the served imsdk 5.x lacks the 7.x
// calls and needs a native library. Part of an in-memory stand-in: see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int CONVERSATION_TYPE_INVALID = 0;
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    static final String C2C_PREFIX = "c2c_";

    final String conversationID;
    final String userID;
    String showName;
    String faceUrl;
    String draftText;
    long draftTimestamp;
    boolean pinned;
    long orderKey;
    /** Oldest first. */
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(String userID) {
        this.userID = userID;
        this.conversationID = C2C_PREFIX + userID;
        this.showName = userID;
    }

    public String getConversationID() {
        return conversationID;
    }

    /**
     * Always one-to-one here, so getGroupID and getGroupType are always null; the SDK also returns
     * V2TIM_GROUP for group conversations.
     */
    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return null;
    }

    public String getGroupType() {
        return null;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * Always 0, receive every message, here, whereas the SDK returns the receive option set for
     * the conversation.
     */
    public int getRecvOpt() {
        return 0;
    }

    /** Messages from the peer that are not read yet. */
    public int getUnreadCount() {
        int count = 0;
        for (V2TIMMessage message : messages) {
            if (!message.read && !message.excludedFromUnreadCount && !message.isSelf()) {
                count++;
            }
        }
        return count;
    }

    public V2TIMMessage getLastMessage() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (!messages.get(i).excludedFromLastMessage) {
                return messages.get(i);
            }
        }
        return null;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    public boolean isPinned() {
        return pinned;
    }

    public long getOrderKey() {
        return orderKey;
    }

    @Override
    public String toString() {
        return "V2TIMConversation{conversationID=" + conversationID + ", unread=" + getUnreadCount() + "}";
    }
}

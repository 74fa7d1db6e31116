// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2); the served imsdk 5.x lacks the 7.x
// calls and needs a native library. Part of an in-memory stand-in: see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    String msgID;
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    String friendRemark;
    String userID;
    String groupID;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    String cloudCustomData;
    String localCustomData;
    int localCustomInt;
    boolean read;
    boolean peerRead;
    boolean needReadReceipt;
    boolean excludedFromUnreadCount;
    boolean excludedFromLastMessage;
    int priority = V2TIM_PRIORITY_DEFAULT;
    long seq;
    long random;
    V2TIMOfflinePushInfo offlinePushInfo;

    public V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * Always null here; the SDK gives the sender's group name card on group messages.
     */
    public String getNameCard() {
        return null;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The peer of a one-to-one message. */
    public String getUserID() {
        return userID;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    /** True when the sender is the user logged in to the stand-in. */
    public boolean isSelf() {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        return sender != null && sender.equals(loginUser);
    }

    public boolean isRead() {
        return read || isSelf();
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public boolean isExcludedFromUnreadCount() {
        return excludedFromUnreadCount;
    }

    public void setExcludedFromUnreadCount(boolean excluded) {
        this.excludedFromUnreadCount = excluded;
    }

    public boolean isExcludedFromLastMessage() {
        return excludedFromLastMessage;
    }

    public void setExcludedFromLastMessage(boolean excluded) {
        this.excludedFromLastMessage = excluded;
    }

    public int getPriority() {
        return priority;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    /**
     * Always a new empty list here; the SDK lists the users mentioned with @ in a group message.
     */
    public List<String> getGroupAtUserList() {
        return new ArrayList<>();
    }

    public long getSeq() {
        return seq;
    }

    public long getRandom() {
        return random;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", userID=" + userID
                + ", timestamp=" + timestamp + ", status=" + status + ", elemType=" + elemType
                + ", cloudCustomData=" + cloudCustomData + "}";
    }
}

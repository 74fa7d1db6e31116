// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2); see V2TIMManager. Messages are
// kept in memory per logged-in user. Sent messages are stored as sent (there is no server to carry
// them further); deliverIncomingC2CMessage stands for the server pushing a message from another user.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    protected V2TIMMessageManager() {
    }

    private static IMStandIn state() {
        return IMStandIn.STATE;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !state().msgListeners.contains(listener)) {
            state().msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        state().msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        message.textElem = elem;
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage();
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        elem.setDescription(description);
        elem.setExtension(extension);
        message.customElem = elem;
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        return message;
    }

    /**
     * Stores the message as sent by the logged-in user in the conversation with receiver (unless
     * onlineUserOnly) and reports success. Group messages are refused: the stand-in keeps no groups.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return null;
        }
        if (message == null || TextUtils.isEmpty(receiver) || !TextUtils.isEmpty(groupID)) {
            state.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS, "invalid receiver or message");
            return null;
        }
        message.sender = state.loginUser;
        message.priority = priority;
        message.offlinePushInfo = offlinePushInfo;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        message.read = true;
        if (onlineUserOnly) {
            message.msgID = state.nextMsgID();
            message.userID = receiver;
            message.timestamp = System.currentTimeMillis() / 1000;
        } else {
            int unreadBefore = state.totalUnread();
            boolean created = state.addMessage(receiver, message);
            state.notifyConversation(state.conversationOf(message), created, unreadBefore);
        }
        if (callback != null) {
            state.post(() -> {
                callback.onProgress(100);
                callback.onSuccess(message);
            });
        }
        return message.msgID;
    }

    /**
     * Stand-in only: the IM server pushing a one-to-one message from fromUserID to the logged-in
     * user. The message is stored as unread and handed to every advanced message listener, then the
     * conversation listeners hear of the conversation change. Returns false when nobody is logged in.
     */
    public boolean deliverIncomingC2CMessage(String fromUserID, V2TIMMessage message) {
        IMStandIn state = state();
        if (!state.isLoggedIn() || message == null || TextUtils.isEmpty(fromUserID)) {
            return false;
        }
        message.sender = fromUserID;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        message.read = false;
        int unreadBefore = state.totalUnread();
        boolean created = state.addMessage(fromUserID, message);
        V2TIMConversation conversation = state.conversationOf(message);
        state.post(() -> {
            for (V2TIMAdvancedMsgListener listener : state.msgListeners) {
                listener.onRecvNewMessage(message);
            }
        });
        state.notifyConversation(conversation, created, unreadBefore);
        return true;
    }

    /**
     * Stand-in only: the IM server's own send, which the app's backend uses for a private message
     * from fromUserID to toUserID. On this device it reaches the logged-in user: as an incoming
     * message when the user is the receiver, as a sent one in the conversation when the user is the
     * sender. Returns false when it concerns nobody logged in here.
     */
    public boolean sendC2CFromServer(String fromUserID, String toUserID, byte[] data) {
        return sendC2CFromServer(fromUserID, toUserID, data, null);
    }

    /** The same, with the message's cloud custom data (the app's message category). */
    public boolean sendC2CFromServer(String fromUserID, String toUserID, byte[] data, String cloudCustomData) {
        IMStandIn state = state();
        if (!state.isLoggedIn()) {
            return false;
        }
        V2TIMMessage message = createCustomMessage(data);
        message.cloudCustomData = cloudCustomData;
        if (state.loginUser.equals(toUserID)) {
            return deliverIncomingC2CMessage(fromUserID, message);
        }
        if (!state.loginUser.equals(fromUserID)) {
            return false;
        }
        message.sender = fromUserID;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        message.read = true;
        int unreadBefore = state.totalUnread();
        boolean created = state.addMessage(toUserID, message);
        state.notifyConversation(state.conversationOf(message), created, unreadBefore);
        return true;
    }

    /** Newest first: the count messages older than lastMsg, or the newest count when lastMsg is null. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        if (TextUtils.isEmpty(userID) || count <= 0) {
            state.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS, "invalid userID or count");
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (state) {
            V2TIMConversation conversation = state.store().get(V2TIMConversation.C2C_PREFIX + userID);
            if (conversation != null) {
                int start = conversation.messages.size() - 1;
                if (lastMsg != null) {
                    start = -1;
                    for (int i = conversation.messages.size() - 1; i >= 0; i--) {
                        V2TIMMessage stored = conversation.messages.get(i);
                        if (stored == lastMsg || (lastMsg.msgID != null && lastMsg.msgID.equals(stored.msgID))) {
                            start = i - 1;
                            break;
                        }
                    }
                }
                for (int i = start; i >= 0 && page.size() < count; i--) {
                    page.add(conversation.messages.get(i));
                }
            }
        }
        state.succeed(callback, page);
    }

    /** Stores a message of sender in the conversation with userID. It does not count as unread. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                                 V2TIMValueCallback<V2TIMMessage> callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return null;
        }
        if (message == null || TextUtils.isEmpty(userID) || TextUtils.isEmpty(sender)) {
            state.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS, "invalid message, userID or sender");
            return null;
        }
        message.sender = sender;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
        message.read = true;
        int unreadBefore = state.totalUnread();
        boolean created = state.addMessage(userID, message);
        state.succeed(callback, message);
        state.notifyConversation(state.conversationOf(message), created, unreadBefore);
        return message.msgID;
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        if (message == null) {
            state.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS, "message is null");
            return;
        }
        int unreadBefore = state.totalUnread();
        V2TIMConversation conversation = state.conversationOf(message);
        if (state.removeMessage(message)) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
            state.notifyConversation(conversation, false, unreadBefore);
        }
        state.succeed(callback);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        if (messages != null) {
            int unreadBefore = state.totalUnread();
            for (V2TIMMessage message : messages) {
                V2TIMConversation conversation = state.conversationOf(message);
                if (message != null && state.removeMessage(message)) {
                    message.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
                    state.notifyConversation(conversation, false, unreadBefore);
                }
            }
        }
        state.succeed(callback);
    }

    /** Marks every message of the conversation with userID as read. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        V2TIMConversation conversation;
        int unreadBefore = state.totalUnread();
        synchronized (state) {
            conversation = state.store().get(V2TIMConversation.C2C_PREFIX + userID);
            if (conversation != null) {
                for (V2TIMMessage message : conversation.messages) {
                    message.read = true;
                }
            }
        }
        if (conversation != null && unreadBefore != state.totalUnread()) {
            state.notifyConversation(conversation, false, unreadBefore);
        }
        state.succeed(callback);
    }

    /** Marks the peer's messages as read; there is no peer device to tell. */
    public void sendMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        if (messageList != null) {
            int unreadBefore = state.totalUnread();
            synchronized (state) {
                for (V2TIMMessage message : messageList) {
                    if (message != null && !message.isSelf()) {
                        message.read = true;
                    }
                }
            }
            state.notifyUnreadChanged(unreadBefore);
        }
        state.succeed(callback);
    }

    /** One receipt per message; isPeerRead is whatever the stand-in knows (nobody reads remotely). */
    public void getMessageReadReceipts(List<V2TIMMessage> messageList,
                                       V2TIMValueCallback<List<V2TIMMessageReceipt>> callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        List<V2TIMMessageReceipt> receipts = new ArrayList<>();
        if (messageList != null) {
            for (V2TIMMessage message : messageList) {
                if (message == null) {
                    continue;
                }
                V2TIMMessageReceipt receipt = new V2TIMMessageReceipt();
                receipt.msgID = message.msgID;
                receipt.userID = message.userID;
                receipt.peerRead = message.peerRead;
                receipt.timestamp = message.timestamp;
                receipt.readCount = message.peerRead ? 1 : 0;
                receipt.unreadCount = message.peerRead ? 0 : 1;
                receipts.add(receipt);
            }
        }
        state.succeed(callback, receipts);
    }

    /** Copies the editable parts (cloud and local custom data, custom element) onto the stored message. */
    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<V2TIMMessage> callback) {
        IMStandIn state = state();
        if (!state.initialized || !state.isLoggedIn()) {
            final int code = state.initialized ? IMStandIn.ERR_SDK_NOT_LOGGED_IN : IMStandIn.ERR_SDK_NOT_INITIALIZED;
            if (callback != null) {
                state.post(() -> callback.onComplete(code, "not logged in", message));
            }
            return;
        }
        V2TIMMessage stored = message == null ? null : state.find(message.msgID);
        if (stored == null) {
            if (callback != null) {
                state.post(() -> callback.onComplete(IMStandIn.ERR_INVALID_PARAMETERS, "message not found", message));
            }
            return;
        }
        synchronized (state) {
            stored.cloudCustomData = message.cloudCustomData;
            stored.localCustomData = message.localCustomData;
            stored.localCustomInt = message.localCustomInt;
            if (message.customElem != null) {
                stored.customElem = message.customElem;
            }
        }
        if (callback != null) {
            state.post(() -> callback.onComplete(0, "", stored));
        }
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        List<V2TIMMessage> found = new ArrayList<>();
        if (messageIDList != null) {
            for (String id : messageIDList) {
                V2TIMMessage message = state.find(id);
                if (message != null) {
                    found.add(message);
                }
            }
        }
        state.succeed(callback, found);
    }
}

// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2): the shared in-memory state of the
// stand-in (login, listeners, and each logged-in user's conversations and messages). There is no IM
// server: messages stay in this process, and callbacks are posted to the main thread as the SDK does.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds each logged-in user's conversations and messages only in process memory, in a map keyed by
 * user id, so they are gone when the process ends; the Tencent IM SDK instead keeps a local
 * message database and fetches history from its server.
 */
final class IMStandIn {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    static final IMStandIn STATE = new IMStandIn();

    private final Handler main = new Handler(Looper.getMainLooper());

    boolean initialized;
    int sdkAppID;
    V2TIMSDKConfig config;
    String loginUser;
    int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
    boolean background;
    int backgroundUnreadCount;
    V2TIMOfflinePushConfig offlinePushConfig;

    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    /** login user id -> (conversation id -> conversation). */
    private final Map<String, Map<String, V2TIMConversation>> stores = new HashMap<>();
    private long msgCounter;
    private long orderCounter;

    private IMStandIn() {
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }

    void log(int level, String text) {
        V2TIMSDKConfig c = config;
        if (c == null || c.getLogListener() == null || c.getLogLevel() == V2TIMSDKConfig.V2TIM_LOG_NONE
                || level < c.getLogLevel()) {
            return;
        }
        V2TIMLogListener listener = c.getLogListener();
        post(() -> listener.onLog(level, text));
    }

    boolean isLoggedIn() {
        return loginUser != null && loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    /** Reports the error for a call that needs a logged-in user, and returns false, when there is none. */
    boolean checkLogin(V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return false;
        }
        if (!isLoggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return false;
        }
        return true;
    }

    <T> boolean checkLogin(V2TIMValueCallback<T> callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return false;
        }
        if (!isLoggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return false;
        }
        return true;
    }

    void succeed(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    void fail(V2TIMCallback callback, int code, String desc) {
        log(V2TIMSDKConfig.V2TIM_LOG_ERROR, "code:" + code + ", desc:" + desc);
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    <T> void fail(V2TIMValueCallback<T> callback, int code, String desc) {
        log(V2TIMSDKConfig.V2TIM_LOG_ERROR, "code:" + code + ", desc:" + desc);
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    synchronized Map<String, V2TIMConversation> store() {
        Map<String, V2TIMConversation> store = stores.get(loginUser);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(loginUser, store);
        }
        return store;
    }

    synchronized String nextMsgID() {
        msgCounter++;
        return "standin-" + msgCounter + "-" + System.currentTimeMillis();
    }

    synchronized long nextSeq() {
        return ++msgCounter;
    }

    synchronized long nextOrderKey() {
        return ++orderCounter;
    }

    /**
     * Counted from the messages held in memory for the current user, so it can never include
     * unread messages that the SDK would learn about from its server.
     */
    synchronized int totalUnread() {
        int total = 0;
        for (V2TIMConversation conversation : store().values()) {
            total += conversation.getUnreadCount();
        }
        return total;
    }

    /** Conversations, most recently active first. */
    synchronized List<V2TIMConversation> sortedConversations() {
        List<V2TIMConversation> list = new ArrayList<>(store().values());
        Collections.sort(list, (a, b) -> Long.compare(b.orderKey, a.orderKey));
        return list;
    }

    /** Adds a message to the conversation with userID, creating it when needed; true when it is new. */
    synchronized boolean addMessage(String userID, V2TIMMessage message) {
        Map<String, V2TIMConversation> store = store();
        String id = V2TIMConversation.C2C_PREFIX + userID;
        V2TIMConversation conversation = store.get(id);
        boolean created = conversation == null;
        if (created) {
            conversation = new V2TIMConversation(userID);
            store.put(id, conversation);
        }
        if (message.msgID == null) {
            message.msgID = nextMsgID();
        }
        if (message.timestamp == 0) {
            message.timestamp = System.currentTimeMillis() / 1000;
        }
        message.seq = nextSeq();
        message.userID = userID;
        conversation.messages.remove(message);
        conversation.messages.add(message);
        conversation.orderKey = nextOrderKey();
        return created;
    }

    synchronized V2TIMConversation conversationOf(V2TIMMessage message) {
        if (message == null || message.userID == null) {
            return null;
        }
        return store().get(V2TIMConversation.C2C_PREFIX + message.userID);
    }

    /** The stored message with the same id, or null. */
    synchronized V2TIMMessage find(String msgID) {
        if (msgID == null) {
            return null;
        }
        for (V2TIMConversation conversation : store().values()) {
            for (V2TIMMessage message : conversation.messages) {
                if (msgID.equals(message.msgID)) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Tells the conversation listeners about a new or changed conversation, and the unread total. */
    void notifyConversation(V2TIMConversation conversation, boolean created, int unreadBefore) {
        if (conversation == null) {
            return;
        }
        final List<V2TIMConversation> list = new ArrayList<>();
        list.add(conversation);
        final int unreadAfter = totalUnread();
        post(() -> {
            for (V2TIMConversationListener listener : conversationListeners) {
                if (created) {
                    listener.onNewConversation(list);
                } else {
                    listener.onConversationChanged(list);
                }
            }
            if (unreadAfter != unreadBefore) {
                for (V2TIMConversationListener listener : conversationListeners) {
                    listener.onTotalUnreadMessageCountChanged(unreadAfter);
                }
            }
        });
    }

    void notifyUnreadChanged(int unreadBefore) {
        final int unreadAfter = totalUnread();
        if (unreadAfter == unreadBefore) {
            return;
        }
        post(() -> {
            for (V2TIMConversationListener listener : conversationListeners) {
                listener.onTotalUnreadMessageCountChanged(unreadAfter);
            }
        });
    }

    synchronized boolean removeConversation(String conversationID) {
        return store().remove(conversationID) != null;
    }

    synchronized boolean removeMessage(V2TIMMessage message) {
        V2TIMConversation conversation = conversationOf(message);
        if (conversation == null) {
            return false;
        }
        for (int i = 0; i < conversation.messages.size(); i++) {
            V2TIMMessage stored = conversation.messages.get(i);
            if (stored == message || (message.msgID != null && message.msgID.equals(stored.msgID))) {
                conversation.messages.remove(i);
                return true;
            }
        }
        return false;
    }
}

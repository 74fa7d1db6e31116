// Stand-in for the Tencent IM SDK 7.x V2 API (com.tencent.imsdk.v2); see V2TIMManager. Conversations
// are the logged-in user's in-memory one-to-one conversations, most recently active first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    protected V2TIMConversationManager() {
    }

    private static IMStandIn state() {
        return IMStandIn.STATE;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !state().conversationListeners.contains(listener)) {
            state().conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        state().conversationListeners.remove(listener);
    }

    /** The older single-listener form: replaces every listener added before. */
    public void setConversationListener(V2TIMConversationListener listener) {
        state().conversationListeners.clear();
        addConversationListener(listener);
    }

    /** nextSeq is the index to start from (0 for the first page). */
    public void getConversationList(long nextSeq, int count,
                                    V2TIMValueCallback<V2TIMConversationResult> callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        if (nextSeq < 0 || count <= 0) {
            state.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS, "invalid nextSeq or count");
            return;
        }
        List<V2TIMConversation> all = state.sortedConversations();
        // Here nextSeq is a plain index into a list sorted afresh on each call, so conversations
        // that move between two page requests can be skipped or repeated; the SDK hands back its
        // own cursor.
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min((long) from + count, all.size());
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        state.succeed(callback, new V2TIMConversationResult(to, to >= all.size(), page));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        V2TIMConversation conversation;
        synchronized (state) {
            conversation = state.store().get(conversationID);
        }
        if (conversation == null) {
            state.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS, "conversation not found");
        } else {
            state.succeed(callback, conversation);
        }
    }

    /** Removes the conversation and its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        int unreadBefore = state.totalUnread();
        state.removeConversation(conversationID);
        state.succeed(callback);
        state.notifyUnreadChanged(unreadBefore);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        synchronized (state) {
            V2TIMConversation conversation = state.store().get(conversationID);
            if (conversation != null) {
                conversation.draftText = draftText;
                conversation.draftTimestamp = System.currentTimeMillis() / 1000;
            }
        }
        state.succeed(callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        IMStandIn state = state();
        if (!state.checkLogin(callback)) {
            return;
        }
        state.succeed(callback, (long) state.totalUnread());
    }
}

/*
 * Wraps a list of IM SDK conversations in an event. The constructor keeps the caller's list
 * reference rather than a copy.
 */
package com.lee.module_base.api.bean.event;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

/**
 * 会话改变
 */
public class ConversationChanged {
    /**
     * 会话列表
     */
    public List<V2TIMConversation> conversationList;
    public ConversationChanged(List<V2TIMConversation> v2TIMConversations) {
        this.conversationList = v2TIMConversations;
    }
}

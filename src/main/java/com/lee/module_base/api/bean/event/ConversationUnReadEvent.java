/*
 * Carries one unread total. The -1 initializer is always replaced by the constructor argument.
 */
package com.lee.module_base.api.bean.event;

/**
 * 未读消息数量通知
 */
public class ConversationUnReadEvent {
    /**
     * 未读消息总数量
     */
    public long unreadCount = -1;
    public ConversationUnReadEvent(long unreadCount) {
        this.unreadCount = unreadCount;
    }
}

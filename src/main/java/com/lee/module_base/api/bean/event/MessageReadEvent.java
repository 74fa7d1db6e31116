package com.lee.module_base.api.bean.event;

/**
 * EventBus notice that the peer read the messages of this conversation.
 */
public class MessageReadEvent {
    public String targetId;

    public MessageReadEvent() {
    }

    public MessageReadEvent(String targetId) {
        this.targetId = targetId;
    }
}

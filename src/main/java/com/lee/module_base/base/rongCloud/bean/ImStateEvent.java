package com.lee.module_base.base.rongCloud.bean;

/**
 * EventBus notice of the IM session state; 1 means logged in (or the conversation list changed
 * in a way that needs a full reload).
 */
public class ImStateEvent {
    public int state;

    public ImStateEvent(int state) {
        this.state = state;
    }
}

package com.lee.module_base.api.bean.event;

/**
 * EventBus notice that the account is banned until time (ms).
 */
public class UserBanEvent {
    public long time;

    public UserBanEvent(long time) {
        this.time = time;
    }
}

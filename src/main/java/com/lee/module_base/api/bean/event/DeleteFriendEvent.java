package com.lee.module_base.api.bean.event;

/**
 * EventBus notice that the friend with this user id was removed.
 */
public class DeleteFriendEvent {
    public long id;

    public DeleteFriendEvent(long id) {
        this.id = id;
    }
}

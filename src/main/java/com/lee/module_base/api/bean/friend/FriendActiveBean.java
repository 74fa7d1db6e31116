package com.lee.module_base.api.bean.friend;

/**
 * Last activity time of a friend.
 */
public class FriendActiveBean {
    public long friendUserId;
    public Long lastUpdateTime;
}

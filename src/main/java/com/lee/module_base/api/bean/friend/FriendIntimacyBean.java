/*
 * Pairs a friend's id with an intimacy value.
 */
package com.lee.module_base.api.bean.friend;

/**
 * Intimacy with one friend.
 */
public class FriendIntimacyBean {
    /**
     * A long id, unlike the int user ids in the family beans, so converting between the two can
     * lose range.
     */
    private long friendUserId;
    private int intimacy;

    public long getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(long friendUserId) {
        this.friendUserId = friendUserId;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }
}

package com.fenmelor.home.event;

/**
 * The user deleted the friend friendUserId (chat settings); lists drop that friend.
 */
public class FriendDeletedEvent {
    public final long friendUserId;

    public FriendDeletedEvent(long friendUserId) {
        this.friendUserId = friendUserId;
    }
}

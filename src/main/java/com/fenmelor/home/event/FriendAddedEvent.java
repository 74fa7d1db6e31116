package com.fenmelor.home.event;

/**
 * A friend request was sent from a chat (the stranger bar or the add button); the chat and the
 * profile mark the user as asked.
 */
public class FriendAddedEvent {
}

package com.fenmelor.home.event;

/**
 * Asks the post page to open the comment input once the comments are shown.
 */
public class ReplyDelayEvent {
    public int type;

    public ReplyDelayEvent() {
    }

    public ReplyDelayEvent(int type) {
        this.type = type;
    }
}

package com.fenmelor.home.event;

/**
 * Something was deleted under a circle post: type 1 a comment (at position in the comment list),
 * 2 a forward (position in the forward list), 3 the reply thread of the comment being viewed.
 */
public class FeedRemoveEvent {
    public final int position;
    public final int type;

    public FeedRemoveEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }
}

package com.fenmelor.home.event;

/**
 * The like of the comment at position changed in its reply page; the comment list shows the new
 * state and count.
 */
public class CommentLikeEvent {
    public final int position;
    public final boolean like;
    public final int likeNumber;

    public CommentLikeEvent(int position, boolean like, int likeNumber) {
        this.position = position;
        this.like = like;
        this.likeNumber = likeNumber;
    }
}

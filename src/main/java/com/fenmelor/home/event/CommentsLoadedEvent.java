package com.fenmelor.home.event;

/**
 * The first page of comments of the opened post has arrived.
 */
public class CommentsLoadedEvent {
}

package com.lee.module_base.base.tecentim.model;

/**
 * Delivery state of a chat message as the chat screens show it.
 */
public enum SentStatusTIM {
    /** Still on its way to the IM server. */
    SENDING,
    /** Accepted by the IM server. */
    SENT,
    /** Sending failed; the message can be sent again. */
    FAILED,
    /** Delivered to the peer. */
    RECEIVED,
    /** Read by the peer. */
    READ
}

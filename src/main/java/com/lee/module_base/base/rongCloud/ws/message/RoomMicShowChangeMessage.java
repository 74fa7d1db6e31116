package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The number of shown mics changed.
 */
public class RoomMicShowChangeMessage extends RoomContentMessage {
    /** The mic numbers that are hidden. */
    public String micNumber;
}

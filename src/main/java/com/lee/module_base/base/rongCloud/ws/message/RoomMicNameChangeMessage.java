package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A mic got a new name.
 */
public class RoomMicNameChangeMessage extends RoomContentMessage {
    public int micNumber;
    public String roomMicName;
}

package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The heat of a mic changed.
 */
public class RoomMicHotMessage extends RoomContentMessage {
    public int micNumber;
    public long roomMicHot;
}

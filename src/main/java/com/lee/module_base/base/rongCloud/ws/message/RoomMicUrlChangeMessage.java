package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A mic (or every mic) got a new picture.
 */
public class RoomMicUrlChangeMessage extends RoomContentMessage {
    public boolean isAll;
    public int micNumber;
    public String RoomMicUrl;
}

package com.lee.module_base.base.rongCloud.ws.message;

/**
 * Whether the heat values of the mics are shown (roomMicHotAttrValue).
 */
public class RoomAttrShowMessage extends RoomContentMessage {
    public boolean roomMicHotAttrValue;
}

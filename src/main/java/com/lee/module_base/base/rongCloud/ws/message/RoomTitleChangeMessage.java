package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The room title changed.
 */
public class RoomTitleChangeMessage extends RoomContentMessage {
    public String roomTitle;
}

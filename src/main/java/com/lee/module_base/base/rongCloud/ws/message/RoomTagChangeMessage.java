package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The room tag changed.
 */
public class RoomTagChangeMessage extends RoomContentMessage {
    public int roomTagId;
}

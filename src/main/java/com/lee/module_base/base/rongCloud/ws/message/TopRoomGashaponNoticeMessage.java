package com.lee.module_base.base.rongCloud.ws.message;

/**
 * Server-wide notice: a user drew a 5- or 6-star item from the gashapon.
 */
public class TopRoomGashaponNoticeMessage extends RoomContentMessage {
    public int star;
}

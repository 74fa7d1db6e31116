/*
 * Red-packet room notice that adds only roomTitle, which starts as an empty string rather than
 * null.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * 房间大红包消息
 */
public class RedPacketNoticeMessage extends RoomContentMessage {
    private String roomTitle = "";

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }
}

package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * A user joined ("ApplyPlayRoomGame") or left ("LeaveCardTable") the room game table.
 */
public class RoomGameJoinMessage extends RoomContentMessage {
    private String messageType;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}

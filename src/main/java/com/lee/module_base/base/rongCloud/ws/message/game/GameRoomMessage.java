package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * A chat line of the game room: text ("GameRoomText") or face ("GameRoomFace").
 */
public class GameRoomMessage extends RoomContentMessage {
    public String messageType;
    private String message;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

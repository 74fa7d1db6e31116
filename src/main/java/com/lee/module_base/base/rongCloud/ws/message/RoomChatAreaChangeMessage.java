package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The public chat of the room was opened (1) or closed.
 */
public class RoomChatAreaChangeMessage extends RoomContentMessage {
    private int chatArea;

    public int getChatArea() {
        return chatArea;
    }

    public void setChatArea(int chatArea) {
        this.chatArea = chatArea;
    }

    /**
     * The notice the current user posts after switching the public chat.
     */
    public static RoomChatAreaChangeMessage getMessage(int chatArea) {
        RoomChatAreaChangeMessage message = new RoomChatAreaChangeMessage();
        message.setChatArea(chatArea);
        setUserBean(message);
        return message;
    }
}

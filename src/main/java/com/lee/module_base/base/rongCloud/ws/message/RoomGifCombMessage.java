package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A gift combo exploded on a mic ("RoomBomb"); isAddChat is set once it went to the chat.
 */
public class RoomGifCombMessage extends RoomContentMessage {
    public int micNumber;
    public String bombUser;
    public boolean isAddChat;
}

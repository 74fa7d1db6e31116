package com.fenmelor.room.bean;

/**
 * Posted when a red packet is opened or grabbed with a keyword: the room's input slice sends the
 * keyword as a chat message.
 */
public class RedPacketKeyEvent {
    private final String content;

    public RedPacketKeyEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

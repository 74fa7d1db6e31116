package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The room announcement changed.
 */
public class RoomNoticeChangeMessage extends RoomContentMessage {
    public String roomNotice;

    /**
     * The notice the current user posts after changing the announcement.
     */
    public static RoomNoticeChangeMessage getContent(String roomNotice) {
        RoomNoticeChangeMessage message = new RoomNoticeChangeMessage();
        message.roomNotice = roomNotice;
        setUserBean(message);
        return message;
    }
}

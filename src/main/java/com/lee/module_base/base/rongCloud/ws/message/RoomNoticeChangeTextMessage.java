package com.lee.module_base.base.rongCloud.ws.message;

public class RoomNoticeChangeTextMessage extends RoomContentMessage {

    public String roomNotice;

    /**
     * Sets roomNotice first, then passes the message to setUserBean before returning it.
     */
    public static RoomNoticeChangeTextMessage getContent(String notice) {
        RoomNoticeChangeTextMessage message = new RoomNoticeChangeTextMessage();
        message.roomNotice = notice;
        setUserBean(message);
        return message;
    }

}

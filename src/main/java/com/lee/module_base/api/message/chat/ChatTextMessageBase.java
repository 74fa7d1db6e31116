/*
 * Holds the envelope shared by chat messages, namely sender id, recipient id, type string and send
 * time, with plain accessors; ChatTextMessage's factories assign these protected fields directly.
 */
package com.lee.module_base.api.message.chat;

public class ChatTextMessageBase {
    protected long fromUserId;
    protected long toUserId;
    protected String type;
    protected long time;

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

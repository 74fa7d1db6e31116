/*
 * Plain data holder for a friend message: sender and receiver user ids, a time value, a type
 * string and a FriendMsgBean payload returned by getInfo; every accessor reads or writes its field
 * with no checks.
 */
package com.lee.module_base.api.message.system;

import com.lee.module_base.api.bean.friend.FriendMsgBean;

/**
 * 好友消息
 */
public class FriendMsgMessage {

    private long fromUserId;
    /**
     * Null until set, since no constructor or initializer assigns it.
     */
    private FriendMsgBean info;
    private long time;
    private long toUserId;
    private String type;

    public long getFromUserId() {
        return fromUserId;
    }

    public FriendMsgBean getInfo() {
        return info;
    }

    public long getTime() {
        return time;
    }

    public long getToUserId() {
        return toUserId;
    }

    public String getType() {
        return type;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setInfo(FriendMsgBean info) {
        this.info = info;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(String type) {
        this.type = type;
    }
}

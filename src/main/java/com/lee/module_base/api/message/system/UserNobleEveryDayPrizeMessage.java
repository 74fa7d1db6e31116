package com.lee.module_base.api.message.system;

/**
 * IM notice that the daily noble prize was granted.
 */
public class UserNobleEveryDayPrizeMessage {
    private long fromUserId;
    private long toUserId;
    private long time;
    private String type;
    private InfoBean info;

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The prize.
     */
    public static class InfoBean {
    }
}

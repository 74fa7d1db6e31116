/*
 * Plain data holder for a prize notice: sender and receiver ids, a time value, a type string and a
 * payload of awards and an amount.
 */
package com.lee.module_base.api.message.system;

import java.util.List;

public class RichesPrizeMessage {

    private long fromUserId;
    private InfoBean info;
    private long time;
    private long toUserId;
    private String type;

    public long getFromUserId() {
        return fromUserId;
    }

    public InfoBean getInfo() {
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

    public void setInfo(InfoBean info) {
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

    /**
     * Both public fields stay unset until assigned, so awards may be null and money 0; money is
     * held as a long.
     */
    public static class InfoBean {
        public List<Award> awards;
        public long money;
    }
}

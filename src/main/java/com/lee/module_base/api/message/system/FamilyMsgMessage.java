package com.lee.module_base.api.message.system;

import com.lee.module_base.api.bean.family.FamilyMessageBean;

/**
 * IM notice of a family-circle event (comment, reply, like, gift); info is the stored notice.
 */
public class FamilyMsgMessage {
    private long fromUserId;
    private long toUserId;
    private long time;
    private String type;
    private FamilyMessageBean info;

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

    public FamilyMessageBean getInfo() {
        return info;
    }

    public void setInfo(FamilyMessageBean info) {
        this.info = info;
    }
}

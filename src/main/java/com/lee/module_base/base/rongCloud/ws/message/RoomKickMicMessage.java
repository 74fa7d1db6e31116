/*
 * Kick-from-mic payload: the base sender fields plus the mic slot, an admin flag, the kicked
 * user's nickname and kickMicUserId, all behind plain accessors.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * 房间内踢麦消息
 */


public class RoomKickMicMessage extends RoomContentMessage {

    /**
     * 被踢麦位
     */
    private int micNumber;

    /**
     * 是否是管理
     */
    private boolean isAdmin;

    /**
     * 被踢的人的nickname
     */
    private String kickedNickName;

    /**
     * kickMicUserId is a long while micNumber is an int; the field is declared below its
     * accessors.
     */
    public long getKickMicUserId() {
        return kickMicUserId;
    }

    public void setKickMicUserId(long kickMicUserId) {
        this.kickMicUserId = kickMicUserId;
    }

    /**
     * 调麦kickMicUserId
     */
    private long kickMicUserId;

    public int getMicNumber() {
        return micNumber;
    }

    public void setMicNumber(int micNumber) {
        this.micNumber = micNumber;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * Bean naming for a boolean field called isAdmin gives the pair isAdmin and setAdmin.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }
    public String getKickedNickName() {
        return kickedNickName;
    }

    public void setKickedNickName(String kickedNickName) {
        this.kickedNickName = kickedNickName;
    }
}

/*
 * Describes a pending PK invite between a room owner's room and an invited user, with its type, PK
 * duration and send and expiry times. Fields pass through plain accessors.
 */
package com.lee.module_base.api.bean.room;

public class QueryUserPkInviteInfoBean {

    /**
     * 房主房间id（邀约人）
     */
    private long roomId;
    /**
     * 用户id(被邀约人)
     */
    private int userId;
    /**
     * 邀请类型
     */
    private int inviteType;
    /**
     * pk时间
     */
    private int pkTime;
    /**
     * 发送邀请时间
     */
    private long requestSendTime;
    /**
     * 反馈过期时间
     */
    private long requestEndTime;

    public int getInviteType() {
        return inviteType;
    }

    public int getPkTime() {
        return pkTime;
    }

    /**
     * Returned as stored, like getRequestSendTime. Nothing here checks that the expiry comes after
     * the send time or compares either with the current time.
     */
    public long getRequestEndTime() {
        return requestEndTime;
    }

    public long getRequestSendTime() {
        return requestSendTime;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    public void setPkTime(int pkTime) {
        this.pkTime = pkTime;
    }

    public void setRequestEndTime(long requestEndTime) {
        this.requestEndTime = requestEndTime;
    }

    public void setRequestSendTime(long requestSendTime) {
        this.requestSendTime = requestSendTime;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

/*
 * Payload sent when an activity starts, with the same fields as the end and discovery notices. The
 * user counts are Strings, so they are kept as received, and the three times are nullable Longs.
 * The surfing getter and setter work on the field inherited from RoomContentMessage.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * 活动消息通知
 */
public class RoomActiveStartMessage extends RoomContentMessage {
    private String activityId;
    private String activityImage;
    private String activityTitle;
    /**
     * A String count; convert it before any numeric comparison.
     */
    private String activityUserCount;
    /**
     * Boxed Long that defaults to null, so auto-unboxing it before a value is set throws
     * NullPointerException.
     */
    private Long beginTime;
    private Long endTime;
    private Long overTime;
    private String roomTitle;
    private String roomUserCount;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityUserCount() {
        return activityUserCount;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getOverTime() {
        return overTime;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public String getRoomUserCount() {
        return roomUserCount;
    }

    /**
     * Exposes surfing, a field declared in RoomContentMessage, not here.
     */
    public String getSurfing() {
        return surfing;
    }


    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityUserCount(String activityUserCount) {
        this.activityUserCount = activityUserCount;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setOverTime(Long overTime) {
        this.overTime = overTime;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setRoomUserCount(String roomUserCount) {
        this.roomUserCount = roomUserCount;
    }

    public void setSurfing(String surfing) {
        this.surfing = surfing;
    }
}

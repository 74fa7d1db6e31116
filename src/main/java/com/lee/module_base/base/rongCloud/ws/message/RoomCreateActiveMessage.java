/*
 * Room-activity announcement payload: the base sender fields plus room title, room and activity
 * user counts, activity image, title and id, and begin, end and duration times, all reached
 * through plain accessors.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomCreateActiveMessage extends RoomContentMessage{


    /**
     * 房间标题
     */
    private String roomTitle;

    /**
     * 房间人数
     */
    private String roomUserCount;

    /**
     * 活动图片
     */
    private String activityImage;

    /**
     * 活动标题
     */
    private String activityTitle;

    /**
     * 活动人数
     */
    private String activityUserCount;

    /**
     * 开始时间
     */
    private Long beginTime;

    /**
     * 结束时间
     */
    private Long endTime;

    /**
     * 持续时间
     */
    private Long overTime;

    /**
     * 活動id
     */
    private String activityId;



    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }


    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    /**
     * User counts are kept as strings, so any arithmetic on them needs parsing first.
     */
    public String getRoomUserCount() {
        return roomUserCount;
    }

    public void setRoomUserCount(String roomUserCount) {
        this.roomUserCount = roomUserCount;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityUserCount() {
        return activityUserCount;
    }

    public void setActivityUserCount(String activityUserCount) {
        this.activityUserCount = activityUserCount;
    }

    /**
     * The three time fields are boxed Long. They stay null when absent, and unboxing a null into a
     * long throws NullPointerException.
     */
    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getOverTime() {
        return overTime;
    }

    public void setOverTime(Long overTime) {
        this.overTime = overTime;
    }



    /**
     * Accessor pair for the inherited public surfing field, which the base class exposes only as a
     * field.
     */
    public String getSurfing() {
        return surfing;
    }

    public void setSurfing(String surfing) {
        this.surfing = surfing;
    }
}

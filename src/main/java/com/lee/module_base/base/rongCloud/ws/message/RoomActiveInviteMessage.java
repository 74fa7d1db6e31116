/*
 * Activity invitation with public fields; counts are int and times are long, so each defaults to 0
 * until set.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * 活动邀请消息
 */
public class RoomActiveInviteMessage extends RoomContentMessage {
    public String activityId;
    public String activityImage;
    public String activityTitle;
    public int activityUserCount;
    public long beginTime;
    public long endTime;
    public String roomTitle;
    public int roomUserCount;
}

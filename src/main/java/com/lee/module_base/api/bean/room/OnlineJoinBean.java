/*
 * Describes one room a followed user is in, with title, picture, user count and id, all through
 * plain accessors.
 */
package com.lee.module_base.api.bean.room;

/**
 * A room a followed user is in now.
 */
public class OnlineJoinBean {
    private String roomTitle;
    private String roomPicUrl;
    /**
     * An int set from outside. Nothing here updates it when people join or leave.
     */
    private int roomUserCount;
    private long roomId;

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public String getRoomPicUrl() {
        return roomPicUrl;
    }

    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }

    public int getRoomUserCount() {
        return roomUserCount;
    }

    public void setRoomUserCount(int roomUserCount) {
        this.roomUserCount = roomUserCount;
    }

    /**
     * Returns 0 when no id was ever set, since the field is a primitive long.
     */
    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}

/*
 * Holds a room's online count and a room picture URL, set and read through plain accessors with no
 * checks.
 */
package com.lee.module_base.api.bean.room;

public class OnlineBean {

    private int count;
    private String roomPicUrl;

    public int getCount() {
        return count;
    }

    public String getRoomPicUrl() {
        return roomPicUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }
}

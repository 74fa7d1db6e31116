package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A user left the room; userCount is the number of users afterwards.
 */
public class RoomOutMessage extends RoomContentMessage {
    private int userCount;

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}

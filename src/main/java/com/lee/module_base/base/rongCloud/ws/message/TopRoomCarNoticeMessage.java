/*
 * Carries the car's goods id and the receiver's nickname for the server-wide notice, through plain
 * getters and setters.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * Server-wide notice: a user gave a car.
 */
public class TopRoomCarNoticeMessage extends RoomContentMessage {
    private int goodId;
    private String toNickName;

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }
}

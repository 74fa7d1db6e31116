/*
 * Records a room id and a user id as one muted pair.
 */
package com.lee.module_base.api.bean.room;

/**
 * A user muted locally in a room.
 */
public class RoomMuteLocalBean {
    private long roomId;
    private long userId;

    /**
     * The only constructor, so both ids must be given at creation. They can still be changed later
     * through the setters.
     */
    public RoomMuteLocalBean(long roomId, long userId) {
        this.roomId = roomId;
        this.userId = userId;
    }

    /**
     * Has no equals or hashCode, so two objects with the same room and user are different keys in
     * sets and maps.
     */
    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

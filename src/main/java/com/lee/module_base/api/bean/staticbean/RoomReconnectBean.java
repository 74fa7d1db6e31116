package com.lee.module_base.api.bean.staticbean;

/**
 * The room to enter again after the app was closed while in it; stored in ROOM_RECONNECT_BEAN.
 */
public class RoomReconnectBean {
    private Long id;
    private long roomId;

    public RoomReconnectBean(Long id, long roomId) {
        this.id = id;
        this.roomId = roomId;
    }

    public RoomReconnectBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}

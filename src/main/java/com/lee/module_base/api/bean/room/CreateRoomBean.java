package com.lee.module_base.api.bean.room;

/**
 * Answer to creating a room.
 */
public class CreateRoomBean {
    public RoomInfoBean roomInfoBean;
}

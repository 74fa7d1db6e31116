package com.lee.module_base.api.bean.room;

/**
 * Answer to kicking a user out of the room (nothing is read from it).
 */
public class KickRoomBean {
}

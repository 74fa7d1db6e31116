package com.lee.module_base.api.bean.room;

/**
 * One entry of the room chat history (nothing is read from it).
 */
public class RoomHistroyBean {
}

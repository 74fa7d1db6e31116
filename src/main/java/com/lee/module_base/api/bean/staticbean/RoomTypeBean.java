package com.lee.module_base.api.bean.staticbean;

/**
 * Static resource: room types (nothing is read from it).
 */
public class RoomTypeBean {
}

package com.lee.module_base.api.bean.family;

/**
 * EventBus: go to the family chat room.
 */
public class GotoChatRoomBean {
}

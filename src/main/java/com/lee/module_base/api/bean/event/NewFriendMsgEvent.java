package com.lee.module_base.api.bean.event;

/**
 * 新好友消息通知
 */
public class NewFriendMsgEvent {
}

package com.lee.module_base.api.bean.event;

/**
 * 聊天添加新朋友
 */
public class ChatAddNewFriendsEvent {
}

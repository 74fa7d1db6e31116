package com.lee.module_base.api.bean.event;

/**
 * 退出房间通知
 */
public class FirstQuitRoomEvent {
}

package com.lee.module_base.api.bean.event;

/**
 * EventBus notice that the heat of every mic was reset.
 */
public class RoomMicHotResetEvent {
}

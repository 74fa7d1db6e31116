/*
 * Carries one mic count, stored as given with no range check.
 */
package com.lee.module_base.api.bean.event;

/**
 * 更新房间热度麦位数量
 */
public class RoomMicNumberHotResetEvent {

    public int micNumber;

    public RoomMicNumberHotResetEvent(int micNumber) {
        this.micNumber = micNumber;
    }
}

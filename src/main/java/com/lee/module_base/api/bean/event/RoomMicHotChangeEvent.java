package com.lee.module_base.api.bean.event;

import com.lee.module_base.base.rongCloud.ws.message.RoomMicHotMessage;

/**
 * EventBus wrapper of a "RoomMicHotChange" room message.
 */
public class RoomMicHotChangeEvent {
    public RoomMicHotMessage message;

    public RoomMicHotChangeEvent(RoomMicHotMessage message) {
        this.message = message;
    }
}

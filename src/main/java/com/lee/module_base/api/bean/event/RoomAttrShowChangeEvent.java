package com.lee.module_base.api.bean.event;

import com.lee.module_base.base.rongCloud.ws.message.RoomAttrShowMessage;

/**
 * EventBus wrapper of a "RoomMicHotAttrShow" room message.
 */
public class RoomAttrShowChangeEvent {
    public RoomAttrShowMessage message;

    public RoomAttrShowChangeEvent(RoomAttrShowMessage message) {
        this.message = message;
    }
}

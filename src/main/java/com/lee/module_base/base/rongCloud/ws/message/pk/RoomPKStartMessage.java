/*
 * Carries only the type of the PK that started.
 */
package com.lee.module_base.base.rongCloud.ws.message.pk;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * A voice-room PK started.
 */
public class RoomPKStartMessage extends RoomContentMessage {
    public int pkType;
}

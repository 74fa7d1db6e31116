package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The room type changed.
 */
public class RoomTypeChangeMessage extends RoomContentMessage {
}

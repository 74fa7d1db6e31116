package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A user entered the room for the first time.
 */
public class RoomFirstJoinMessage extends RoomContentMessage {
}

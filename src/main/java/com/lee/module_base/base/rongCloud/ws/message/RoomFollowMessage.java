package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A user followed the room.
 */
public class RoomFollowMessage extends RoomContentMessage {
}

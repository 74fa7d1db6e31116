package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A user joined the room membership.
 */
public class RoomJoinMemberMessage extends RoomContentMessage {
}

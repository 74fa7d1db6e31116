package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The invited user refused to take the mic.
 */
public class RefuseInviteUpMicMessage extends RoomContentMessage {
}

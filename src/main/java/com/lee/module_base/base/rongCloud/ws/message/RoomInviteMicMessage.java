package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The host invites a user to take a mic.
 */
public class RoomInviteMicMessage extends RoomContentMessage {
    public int micNumber;
}

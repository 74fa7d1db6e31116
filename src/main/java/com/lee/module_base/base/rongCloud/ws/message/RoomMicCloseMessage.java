/*
 * Adds mic number, type, closing user, target nickname and admin flag to RoomContentMessage.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomMicCloseMessage extends RoomContentMessage {
    public int micNumber;
    public String type;
    public String closeUserId;
    public String toNickName;
    public boolean isAdmin;
}

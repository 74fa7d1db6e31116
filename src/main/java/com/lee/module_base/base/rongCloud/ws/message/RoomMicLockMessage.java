/*
 * Carries a mic number and type; isAdmin is package-private, unlike them.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomMicLockMessage extends RoomContentMessage {
    public int micNumber;
    public String type;
    boolean isAdmin;

}

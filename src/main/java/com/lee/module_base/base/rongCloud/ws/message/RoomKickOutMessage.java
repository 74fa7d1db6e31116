package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A user was kicked out of the room (kickedType 1: by the host).
 */
public class RoomKickOutMessage extends RoomContentMessage {
    public long kickedUserId;
    public String kickedNickName;
    private int kickedType;

    public RoomKickOutMessage() {
    }

    public RoomKickOutMessage(long kickedUserId) {
        this.kickedUserId = kickedUserId;
    }

    public int getKickedType() {
        return kickedType;
    }

    public void setKickedType(int kickedType) {
        this.kickedType = kickedType;
    }
}

package com.lee.module_base.base.rongCloud.ws.message;

/**
 * An admin was added ("RoomAddAdmin") or removed ("RoomDelAdmin").
 */
public class RoomAdminMessage extends RoomContentMessage {
    public String type;
    public long adminId;
    public String adminNickName;

    /**
     * The notice the current user posts after making nickName (userId) an admin.
     */
    public static RoomAdminMessage getMessage(String nickName, long userId) {
        RoomAdminMessage message = new RoomAdminMessage();
        message.type = "RoomAddAdmin";
        message.adminId = userId;
        message.adminNickName = nickName;
        setUserBean(message);
        return message;
    }
}

/*
 * Builds and carries a chat line of a room: the message type, its body, an optional thumbnail and
 * an isAll flag. Factories fill it either for the current user's own message or in the room
 * owner's name.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.utils.GsonUtil;

/**
 * A chat line of the room: text ("RoomText"), face ("RoomFace"), picture ("RoomPicture") or GIF
 * ("RoomDynamicPicture").
 */
public class RoomChatMessage extends RoomContentMessage {
    public String messageType;
    private String message;
    private String thumbnail;
    /**
     * Set only by the three-argument getMessage; the two-argument one leaves it false.
     */
    private boolean isAll;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }

    /**
     * A message the current user sends, shown at once in the own chat list.
     */
    public static RoomChatMessage getMessage(String message, String messageType) {
        return getMessage(message, messageType, false);
    }

    /**
     * thumbnail stays null here and is filled only through setThumbnail; setUserBean runs after
     * the fields are set.
     */
    public static RoomChatMessage getMessage(String message, String messageType, boolean isAll) {
        RoomChatMessage chatMessage = new RoomChatMessage();
        chatMessage.messageType = messageType;
        chatMessage.message = message;
        chatMessage.isAll = isAll;
        setUserBean(chatMessage);
        return chatMessage;
    }

    /**
     * The host's welcome line shown to a user entering the room, sent in the name of the owner.
     */
    public static RoomChatMessage getHostWel(String message, String messageType, RoomInfoBean infoBean) {
        // Unlike getMessage this never calls setUserBean; the sender fields come from the owner in
        // infoBean, which must not be null because getRoomId is called on it first.
        RoomChatMessage chatMessage = new RoomChatMessage();
        chatMessage.messageType = messageType;
        chatMessage.message = message;
        chatMessage.setRoomId(infoBean.getRoomId());
        RoomInfoBean.UserBean owner = infoBean.getUser();
        // Without an owner the sender fields keep their defaults and only the room id is set.
        if (owner != null) {
            chatMessage.setUserId(owner.getUserId());
            chatMessage.setNickName(owner.getNickName());
            chatMessage.setHeadPic(owner.getHeadPicUrl());
            chatMessage.setSex(owner.getSex());
            chatMessage.setBirthday(owner.getBirthday());
            chatMessage.nobleType = owner.getNobleType();
            chatMessage.surfing = owner.getSurfing();
            if (owner.getLevelInfoBean() != null) {
                // Level info is stored as JSON text, and only when the owner has it.
                chatMessage.setLevelInfoBean(GsonUtil.GsonString(owner.getLevelInfoBean()));
            }
        }
        DressUpBean dress = infoBean.getDressBean();
        // Dress-up ids are copied only when the room info carries a dress bean.
        if (dress != null) {
            chatMessage.setColourNickId(dress.getColourNickId());
            chatMessage.setBadgeId(dress.getBadgeId());
            chatMessage.setHeadPendantId(dress.getHeadPendantId());
            chatMessage.setDynamicHeadId(dress.getDynamicHeadId());
        }
        return chatMessage;
    }
}

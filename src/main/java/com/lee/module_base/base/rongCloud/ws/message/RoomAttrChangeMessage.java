/*
 * Notice of a room attribute change, carrying new values for state, chat area, tag and title. Two
 * flags, roomStateChange and chatAreaChange, go with roomState and chatArea. Every member is a
 * plain accessor, so none of them enforces the link between a flag and its value.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * 房间属性变化消息
 */
public class RoomAttrChangeMessage extends RoomContentMessage {

    /**
     * Flag paired with roomState; both default to false and 0 until set.
     */
    private boolean roomStateChange;
    /**
     * Flag paired with chatArea; a false value leaves chatArea at its default of 0 unless set
     * otherwise.
     */
    private boolean chatAreaChange;
    private int chatArea;// 公屏聊天范围
    private int roomState;// 房间状态
    private long roomTagId; //房间标签id
    private String roomTitle; //房间标题



    public int getChatArea() {
        return chatArea;
    }

    public int getRoomState() {
        return roomState;
    }

    public long getRoomTagId() {
        return roomTagId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public boolean isChatAreaChange() {
        return chatAreaChange;
    }

    public boolean isRoomStateChange() {
        return roomStateChange;
    }

    public void setChatArea(int chatArea) {
        this.chatArea = chatArea;
    }

    public void setChatAreaChange(boolean chatAreaChange) {
        this.chatAreaChange = chatAreaChange;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public void setRoomStateChange(boolean roomStateChange) {
        this.roomStateChange = roomStateChange;
    }

    public void setRoomTagId(long roomTagId) {
        this.roomTagId = roomTagId;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }
}

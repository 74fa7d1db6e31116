/*
 * Notice of a change to the mic application queue, adding the queue size and two flags to
 * RoomContentMessage.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * 申请上麦消息
 */
public class RoomApplyMicChangeMessage extends RoomContentMessage {

    /**
     * Queue size kept as a String, not a number.
     */
    private String userCount;
    private boolean onMicQueue;     //当前用户是否在麦队列
    /**
     * The boolean getter is isFromLoadState(), but the setter is setFromLoadState().
     */
    private boolean isFromLoadState;//是否来自加载的状态



    public String getUserCount() {
        return userCount;
    }

    public boolean isFromLoadState() {
        return isFromLoadState;
    }

    public boolean isOnMicQueue() {
        return onMicQueue;
    }



    public void setFromLoadState(boolean fromLoadState) {
        isFromLoadState = fromLoadState;
    }

    public void setOnMicQueue(boolean onMicQueue) {
        this.onMicQueue = onMicQueue;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }
}

/*
 * Holds one int switch value for video mic mode and extends no message class.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * 房间视频上麦模式开关消息体
 */
public class RoomVideoApplyMicModelSwitchMessage {

    private int videoApplyMicSwitch = 0;//房间视频上麦模式开关，0关闭 1打开

    /**
     * This is the only constructor, so the 0 initializer is always overwritten.
     */
    public RoomVideoApplyMicModelSwitchMessage(int videoApplyMicSwitch) {
        this.videoApplyMicSwitch = videoApplyMicSwitch;
    }

    public int getVideoApplyMicSwitch() {
        return videoApplyMicSwitch;
    }

    public void setVideoApplyMicSwitch(int videoApplyMicSwitch) {
        this.videoApplyMicSwitch = videoApplyMicSwitch;
    }
}

/*
 * Holds a user id, a mic number and a volume. The constructor takes them in that order: user id,
 * mic number, volume. toString renders, for example, RoomMicVolumeEvent{micNum=2, volume=30,
 * userId=7}.
 */
package com.lee.module_base.api.bean.event;

/**
 * 房间说话事件
 */
public class RoomMicVolumeEvent {
    public int micNum;
    public long volume;
    public long userId;
    public RoomMicVolumeEvent(long userId,int micNum,long volume) {
        this.micNum = micNum;
        this.volume = volume;
        this.userId = userId;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomMicVolumeEvent{");
        sb.append("micNum=").append(micNum);
        sb.append(", volume=").append(volume);
        sb.append(", userId=").append(userId);
        sb.append('}');
        return sb.toString();
    }
}

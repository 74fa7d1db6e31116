/*
 * Pairs a user id with a volume reading. The constructor takes the user id first, but toString
 * prints volume first, so watch argument order when reading logs or calling it.
 */
package com.lee.module_base.api.bean.event;

/**
 * 直播模式 是否正在说话
 */
public class RoomLiveMicVolumeEvent {
    public long volume;
    public long userId;
    public RoomLiveMicVolumeEvent(long userId,long volume) {
        this.volume = volume;
        this.userId = userId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RoomLiveMicVolumeEvent{");
        builder.append("volume=").append(volume);
        builder.append(", userId=").append(userId);
        builder.append('}');
        return builder.toString();
    }
}

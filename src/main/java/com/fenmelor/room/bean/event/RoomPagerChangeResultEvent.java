/*
 * Holds one int newPosition, which stays 0 when the empty constructor is used.
 */
package com.fenmelor.room.bean.event;

public class RoomPagerChangeResultEvent {
    public int newPosition;

    public RoomPagerChangeResultEvent() {
    }

    public RoomPagerChangeResultEvent(int newPosition) {
        this.newPosition = newPosition;
    }
}

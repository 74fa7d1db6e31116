/*
 * Carries one int newPosition; the no-argument constructor leaves it at 0.
 */
package com.fenmelor.room.bean.event;

public class RoomPagerChangeEvent {
    public int newPosition;

    public RoomPagerChangeEvent(int newPosition) {
        this.newPosition = newPosition;
    }

    public RoomPagerChangeEvent() {
    }
}

/*
 * Carries one int position, set by its only constructor.
 */
package com.fenmelor.room.bean.event;

public class ToMainPositionEvent {

    public int position;

    public ToMainPositionEvent(int position) {
        this.position = position;
    }
}

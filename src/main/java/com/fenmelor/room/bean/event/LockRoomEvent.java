/*
 * Carries one isLock flag, set from the only constructor argument.
 */
package com.fenmelor.room.bean.event;

public class LockRoomEvent {
    public boolean isLock;

    public LockRoomEvent(boolean isLock) {
        this.isLock = isLock;
    }
}

/*
 * Carries one isShow flag, set from the only constructor argument.
 */
package com.fenmelor.room.bean.event;

public class DatingPlaneShowEvent {
    public boolean isShow;

    public DatingPlaneShowEvent(boolean isShow) {
        this.isShow = isShow;
    }
}

/*
 * Carries a show or hide flag and an optional count for the finger game.
 */
package com.lee.module_base.api.bean.room.event;

public class ShowFingerGameEvent {
    public boolean isShow;
    /**
     * Stays 0 when only the one-argument constructor is used.
     */
    public int num;

    public ShowFingerGameEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public ShowFingerGameEvent(boolean isShow, int num) {
        this.isShow = isShow;
        this.num = num;
    }
}

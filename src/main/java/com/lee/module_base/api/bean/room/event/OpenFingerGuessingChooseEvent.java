/*
 * Wraps one GuessGameBean so a receiver gets the game data with the signal.
 */
package com.lee.module_base.api.bean.room.event;

import com.lee.module_base.api.bean.room.GuessGameBean;

public class OpenFingerGuessingChooseEvent {
    /**
     * Stays null when the no-argument constructor is used.
     */
    public GuessGameBean bean;

    public OpenFingerGuessingChooseEvent() {
    }

    public OpenFingerGuessingChooseEvent(GuessGameBean bean) {
        this.bean = bean;
    }
}

package com.lee.module_base.api.bean.event;

/**
 * EventBus switch of the super-winner entry.
 */
public class ShowWinnerEvent {
    public boolean isShow;

    public ShowWinnerEvent(boolean isShow) {
        this.isShow = isShow;
    }
}

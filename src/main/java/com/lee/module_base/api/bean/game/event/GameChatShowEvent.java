package com.lee.module_base.api.bean.game.event;

/**
 * EventBus switch of the game-room chat list.
 */
public class GameChatShowEvent {
    private boolean show;

    public GameChatShowEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}

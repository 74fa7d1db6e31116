/*
 * Holds a special face's game type, its value and an isAll flag, which getMessage sets together
 * before passing the message to setUserBean.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A special face (game face with a random value) was sent; isShow is set once its animation ran.
 */
public class RoomSpecialFaceTypeMessage extends RoomContentMessage {
    private int gameType;
    private int gameValue;
    private boolean isAll;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getGameValue() {
        return gameValue;
    }

    public void setGameValue(int gameValue) {
        this.gameValue = gameValue;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }

    /**
     * Public flag, false on creation; getMessage never sets it.
     */
    public boolean isShow;

    public static RoomSpecialFaceTypeMessage getMessage(int gameType, int gameValue, boolean isAll) {
        RoomSpecialFaceTypeMessage message = new RoomSpecialFaceTypeMessage();
        message.gameType = gameType;
        message.gameValue = gameValue;
        message.isAll = isAll;
        setUserBean(message);
        return message;
    }
}

/*
 * Plain data holder pairing an int game type with a long game hall id, with getters, setters, a
 * full constructor and an empty one that leaves both at zero.
 */
package com.lee.module_base.api.bean.staticbean;

public class ThirdGameHallsInfoBean {
    private int gameType;
    private long gameHallId;

    public ThirdGameHallsInfoBean(int gameType, long gameHallId) {
        this.gameType = gameType;
        this.gameHallId = gameHallId;
    }

    public long getGameHallId() {
        return gameHallId;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameHallId(long gameHallId) {
        this.gameHallId = gameHallId;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public ThirdGameHallsInfoBean() {
    }
}

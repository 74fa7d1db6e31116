/*
 * Holds one game-type record as plain fields with matching getters and setters and no other logic,
 * so no value is checked, converted or derived here. Until a setter runs, every numeric field
 * reads 0 and both String fields read null, so callers must treat 0 and null as not yet supplied.
 */
package com.lee.module_base.api.bean.game;

public class GameTypeListBean {

    private int gameLevel;
    private int gameDuration;
    private int gameType;
    /**
     * Stored as an int rather than a boolean; the getter returns the raw number, so what
     * particular values mean is decided by callers.
     */
    private int isShow;
    private int playInterval;
    private int minUsers;
    private int maxMic;
    private int gameOrder;
    private String gameName;
    private int costGold;
    /**
     * The only long field here, while the other numeric fields are ints.
     */
    private long createTime;
    /**
     * Kept as one String; nothing here splits or parses it.
     */
    private String rewards;

    public int getCostGold() {
        return costGold;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGameDuration() {
        return gameDuration;
    }

    public int getGameLevel() {
        return gameLevel;
    }

    public String getGameName() {
        return gameName;
    }

    public int getGameOrder() {
        return gameOrder;
    }

    public int getGameType() {
        return gameType;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getMaxMic() {
        return maxMic;
    }

    public int getMinUsers() {
        return minUsers;
    }

    public int getPlayInterval() {
        return playInterval;
    }

    public String getRewards() {
        return rewards;
    }

    public void setCostGold(int costGold) {
        this.costGold = costGold;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGameDuration(int gameDuration) {
        this.gameDuration = gameDuration;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameOrder(int gameOrder) {
        this.gameOrder = gameOrder;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setMaxMic(int maxMic) {
        this.maxMic = maxMic;
    }

    public void setMinUsers(int minUsers) {
        this.minUsers = minUsers;
    }

    public void setPlayInterval(int playInterval) {
        this.playInterval = playInterval;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }
}

/*
 * Holds one user's ranking figures for a game type as plain fields with getters and setters and no
 * logic. gameType is a String here, while GameTypeListBean stores its gameType as an int, so
 * matching the two needs a conversion.
 */
package com.lee.module_base.api.bean.game;

public class GameUserRankBean {

    private String gameType;
    private int monthRank;
    /**
     * A long, unlike the int userId in the other game beans.
     */
    private long userId;
    private int weekRank;
    private int weekScore;
    private int weekWin;

    public String getGameType() {
        return gameType;
    }

    public int getMonthRank() {
        return monthRank;
    }

    public long getUserId() {
        return userId;
    }

    public int getWeekRank() {
        return weekRank;
    }

    public int getWeekScore() {
        return weekScore;
    }

    public int getWeekWin() {
        return weekWin;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setMonthRank(int monthRank) {
        this.monthRank = monthRank;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWeekRank(int weekRank) {
        this.weekRank = weekRank;
    }

    public void setWeekScore(int weekScore) {
        this.weekScore = weekScore;
    }

    public void setWeekWin(int weekWin) {
        this.weekWin = weekWin;
    }
}

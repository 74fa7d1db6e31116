/*
 * Plain holder for one medal record: goods id, level, medal type, a start and end time, and a
 * last-update string.
 */
package com.lee.module_base.api.bean.user;

public class MedalBean {
    /**
     * startTime and endTime are ints here, while the other beans keep times as longs. Comparing
     * these with those long values widens them without loss, but storing a long time here needs a
     * cast.
     */
    private int endTime;
    private int goodsId;
    private String lastUpdateTime;
    private int level;
    private int medalType;
    private int startTime;

    public int getEndTime() {
        return endTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getLevel() {
        return level;
    }

    public int getMedalType() {
        return medalType;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMedalType(int medalType) {
        this.medalType = medalType;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}

/*
 * Plain bean for one goods item's counts: limit, sendNumber and totalNumber, plus limitStartTimit.
 * Each value is returned as stored, and no method relates sendNumber to totalNumber or checks
 * limit.
 */
package com.lee.module_base.api.bean.room;

public class GiftLeftoverBean {


    /**
     * goodsId : 14
     * limit : 0
     * limitStartTimit : 0
     * sendNumber : 0
     * totalNumber : 0
     */

    private int goodsId;
    private int limit;
    /**
     * limitStartTimit is a long while the counts are ints, so mixing them in arithmetic widens the
     * ints to long.
     */
    private long limitStartTimit;
    private int sendNumber;
    private int totalNumber;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getLimitStartTimit() {
        return limitStartTimit;
    }

    public void setLimitStartTimit(long limitStartTimit) {
        this.limitStartTimit = limitStartTimit;
    }

    public int getSendNumber() {
        return sendNumber;
    }

    public void setSendNumber(int sendNumber) {
        this.sendNumber = sendNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}

/*
 * Describes one reward grade: a range between two int bounds and a share kept as text.
 */
package com.lee.module_base.api.bean.room;

/**
 * One reward grade: the stream range and its share.
 */
public class RewardGradBean {
    /**
     * Neither setter checks that minNum is at most maxNum, so an inverted range is stored as
     * given.
     */
    private int minNum;
    private int maxNum;
    /**
     * Text, not a number, so callers must parse it before using it in a calculation.
     */
    private String percent;

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}

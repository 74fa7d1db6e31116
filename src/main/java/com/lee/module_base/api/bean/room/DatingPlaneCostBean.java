/*
 * Plain bean holding a balance count and balance type plus two long time values, collingTime and
 * forbidTime. The getters return each field as stored and the setters replace it with no checks.
 */
package com.lee.module_base.api.bean.room;

public class DatingPlaneCostBean {

    private long balanceCount;
    private int balanceType;
    private long collingTime;
    private long forbidTime;

    public long getBalanceCount() {
        return balanceCount;
    }

    public int getBalanceType() {
        return balanceType;
    }

    public long getCollingTime() {
        return collingTime;
    }

    public long getForbidTime() {
        return forbidTime;
    }

    public void setBalanceCount(long balanceCount) {
        this.balanceCount = balanceCount;
    }

    public void setBalanceType(int balanceType) {
        this.balanceType = balanceType;
    }

    public void setCollingTime(long collingTime) {
        this.collingTime = collingTime;
    }

    public void setForbidTime(long forbidTime) {
        this.forbidTime = forbidTime;
    }
}

package com.lee.module_base.api.bean.user;

/**
 * Progress of one medal level.
 */
public class MedalDetailBean {
    private int current;
    private int total;
    private int prize;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }
}

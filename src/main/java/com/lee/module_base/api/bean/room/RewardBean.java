/*
 * Groups four reward figures, received, today, month and last month, all kept as strings.
 */
package com.lee.module_base.api.bean.room;

/**
 * Room stream reward figures.
 */
public class RewardBean {
    /**
     * Each figure is text, not a number, so code that adds or compares them must parse first and
     * handle null or non-numeric values.
     */
    private String receiveStream;
    private String todayStream;
    private String monthStream;
    private String lastMonthStream;

    public String getReceiveStream() {
        return receiveStream;
    }

    public void setReceiveStream(String receiveStream) {
        this.receiveStream = receiveStream;
    }

    public String getTodayStream() {
        return todayStream;
    }

    public void setTodayStream(String todayStream) {
        this.todayStream = todayStream;
    }

    public String getMonthStream() {
        return monthStream;
    }

    public void setMonthStream(String monthStream) {
        this.monthStream = monthStream;
    }

    public String getLastMonthStream() {
        return lastMonthStream;
    }

    public void setLastMonthStream(String lastMonthStream) {
        this.lastMonthStream = lastMonthStream;
    }
}

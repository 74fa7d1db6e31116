/*
 * Groups recharge offers into daily, weekly and monthly lists of FirstRechargeListBean, with plain
 * getters and setters and no logic.
 */
package com.lee.module_base.api.bean.user;

import java.util.List;

/**
 * Recharge offers by period.
 */
public class FirstRechargeBean {
    /**
     * Each of the three lists stays null until set, so a missing period gives null rather than an
     * empty list.
     */
    private List<FirstRechargeListBean> dailyList;
    private List<FirstRechargeListBean> weeklyList;
    private List<FirstRechargeListBean> monthlyList;

    public List<FirstRechargeListBean> getDailyList() {
        return dailyList;
    }

    public void setDailyList(List<FirstRechargeListBean> dailyList) {
        this.dailyList = dailyList;
    }

    public List<FirstRechargeListBean> getWeeklyList() {
        return weeklyList;
    }

    public void setWeeklyList(List<FirstRechargeListBean> weeklyList) {
        this.weeklyList = weeklyList;
    }

    public List<FirstRechargeListBean> getMonthlyList() {
        return monthlyList;
    }

    public void setMonthlyList(List<FirstRechargeListBean> monthlyList) {
        this.monthlyList = monthlyList;
    }
}

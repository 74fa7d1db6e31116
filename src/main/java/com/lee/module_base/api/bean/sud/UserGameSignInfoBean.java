package com.lee.module_base.api.bean.sud;

import java.util.List;

/**
 * The user's game sign-in state: days signed this week, the last day signed, the prizes.
 */
public class UserGameSignInfoBean {
    private int signDayNum;
    private String lastSignDay;
    private List<UserGameSignInfoAward> awards;

    public int getSignDayNum() {
        return signDayNum;
    }

    public void setSignDayNum(int signDayNum) {
        this.signDayNum = signDayNum;
    }

    public String getLastSignDay() {
        return lastSignDay;
    }

    public void setLastSignDay(String lastSignDay) {
        this.lastSignDay = lastSignDay;
    }

    public List<UserGameSignInfoAward> getAwards() {
        return awards;
    }

    public void setAwards(List<UserGameSignInfoAward> awards) {
        this.awards = awards;
    }
}

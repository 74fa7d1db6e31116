/*
 * Plain holder of three int values for the home-gray resource: lastNum, latestUserId and
 * registerDay.
 */
package com.lee.module_base.api.bean.staticbean;

public class HomeGrayInfoBean {
    private int lastNum;

    /**
     * Argument order is lastNum, latestUserId, registerDay; all three are int, so a swapped order
     * still compiles.
     */
    public HomeGrayInfoBean(int lastNum, int latestUserId, int registerDay) {
        this.lastNum = lastNum;
        this.latestUserId = latestUserId;
        this.registerDay = registerDay;
    }

    private int latestUserId;

    /**
     *  天数
     */
    private int registerDay;

    public int getLastNum() {
        return lastNum;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public int getLatestUserId() {
        return latestUserId;
    }

    public void setLatestUserId(int latestUserId) {
        this.latestUserId = latestUserId;
    }

    public int getRegisterDay() {
        return registerDay;
    }

    public void setRegisterDay(int registerDay) {
        this.registerDay = registerDay;
    }

    /**
     * Leaves all three values at 0.
     */
    public HomeGrayInfoBean() {
    }
}

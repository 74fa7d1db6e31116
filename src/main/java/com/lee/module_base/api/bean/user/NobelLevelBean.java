package com.lee.module_base.api.bean.user;

/**
 * Score needed to reach and to keep a noble level.
 */
public class NobelLevelBean {
    private int upgradeNum;
    private int stayNum;

    public int getUpgradeNum() {
        return upgradeNum;
    }

    public void setUpgradeNum(int upgradeNum) {
        this.upgradeNum = upgradeNum;
    }

    public int getStayNum() {
        return stayNum;
    }

    public void setStayNum(int stayNum) {
        this.stayNum = stayNum;
    }
}

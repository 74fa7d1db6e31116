/*
 * Plain data holder pairing an int minUserId with an ending string, readable and writable through
 * getters and setters, and built either empty or from both values.
 */
package com.lee.module_base.api.bean.staticbean;

public class ThirdGameFlowInfoBean {
    private int minUserId;
    private String ending;

    public ThirdGameFlowInfoBean(int minUserId, String ending) {
        this.minUserId = minUserId;
        this.ending = ending;
    }

    public String getEnding() {
        return ending;
    }

    public int getMinUserId() {
        return minUserId;
    }

    public void setEnding(String ending) {
        this.ending = ending;
    }

    public void setMinUserId(int minUserId) {
        this.minUserId = minUserId;
    }

    public ThirdGameFlowInfoBean() {
    }
}

/*
 * Carries the two parties of a gift notice, sender and receiver, each with a name and an int role,
 * plus the int id of the gift. It is a flat holder with no logic: every field goes in and out
 * unchanged.
 */
package com.lee.module_base.api.bean.family;

/**
 * Family notice carried as JSON in a feed's content: who sent which gift to whom, with their family
 * roles.
 */
public class FamilyNoticeBean {
    private String userName;
    /**
     * Uses the same int role coding for the sender that toUserType uses for the receiver, so the
     * two can be compared directly.
     */
    private int userType;
    private String toUserName;
    private int toUserType;
    /**
     * An int id only, with no gift details held here.
     */
    private int goodsId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public int getToUserType() {
        return toUserType;
    }

    public void setToUserType(int toUserType) {
        this.toUserType = toUserType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}

/*
 * Carries a current password string, an int price and a long user id as private fields, each with
 * a plain getter and setter and no checks or derived values.
 */
package com.lee.module_base.api.bean.room;

public class RoomLockPriceBean {
    private String currentPassword;
    private int price;
    private long userId;

    public String getCurrentPassword() {
        return currentPassword;
    }

    public int getPrice() {
        return price;
    }

    public long getUserId() {
        return userId;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

package com.lee.module_base.api.bean.sud;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Prize of one day of the game sign-in week.
 */
public class UserGameSignInfoAward implements MultiItemEntity {
    private int signDayNum;
    private String image;
    private int number;

    public int getSignDayNum() {
        return signDayNum;
    }

    public void setSignDayNum(int signDayNum) {
        this.signDayNum = signDayNum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * The seventh day (the week prize) has its own layout.
     */
    @Override
    public int getItemType() {
        return signDayNum == 7 ? 2 : 1;
    }
}

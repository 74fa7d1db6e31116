/*
 * Holds one history line with user id, user name, a count and a goods name kept as a map. The name
 * is returned as a String resolved through UserManager.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class LuckyNewHistoryBean {
    private int userId;
    private String userName;
    private Map<String, String> goodsName;
    /**
     * 数量
     */
    private int num;

    /**
     * Converts the stored map through UserManager.getInstance().getLanguageToString on each call
     * instead of returning the map set by setGoodsName.
     */
    public String getGoodsName() {
        return UserManager.getInstance().getLanguageToString(goodsName);
    }

    public int getNum() {
        return num;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setGoodsName(Map<String, String> goodsName) {
        this.goodsName = goodsName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

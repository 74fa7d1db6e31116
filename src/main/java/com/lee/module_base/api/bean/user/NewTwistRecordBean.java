/*
 * Carries one record with a goods name in several languages, a count, a star value and the user it
 * belongs to. The raw name map is kept as set, and getGoodName picks one string from it through
 * UserManager.
 */
package com.lee.module_base.api.bean.user;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class NewTwistRecordBean {

    private Map<String, String> goodsName;
    private int num;
    private int star;
    private int userId;
    private String userName;

    /**
     * Passes the whole map to UserManager.getLanguageToString, so the chosen text depends on that
     * manager's state at call time.
     */
    public String getGoodName() {
        return UserManager.getInstance().getLanguageToString(goodsName);
    }

    public Map<String, String> getGoodsName() {
        return goodsName;
    }

    public int getNum() {
        return num;
    }

    public int getStar() {
        return star;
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

    public void setStar(int star) {
        this.star = star;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}

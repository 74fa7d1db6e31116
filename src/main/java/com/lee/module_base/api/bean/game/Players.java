/*
 * Holds one player's display data as plain fields with getters and setters and no logic; the
 * String fields are null and the numbers 0 until set.
 */
package com.lee.module_base.api.bean.game;

public class Players {
    private String comSurfing;
    private String nickName;
    private String headPicUrl;
    private long birthday;
    private int userId;

    public long getBirthday() {
        return birthday;
    }

    public String getComSurfing() {
        return comSurfing;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSurfing() {
        return surfing;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Declared after the getters but still an ordinary instance field. Its int value is separate
     * from the String comSurfing, and nothing here keeps the two in step.
     */
    private int surfing;
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setComSurfing(String comSurfing) {
        this.comSurfing = comSurfing;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

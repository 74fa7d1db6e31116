/*
 * Holds one user entry with a user id, nickname, head picture, level, a friend-type code and two
 * surfing values, one int and one String. It has plain getters and setters, with no validation or
 * conversion.
 */
package com.lee.module_base.api.bean.friend;

public class RegressionBean {


    /**
     * The String comSurfing is kept beside the int surfing, and this class never derives either
     * value from the other.
     */
    private String comSurfing;
    /**
     * The meaning of the friendType code values is not defined in this class.
     */
    private int friendType;
    private String headPic;
    private int level;
    private String nickName;
    private int surfing;
    private int userId;
    public String getComSurfing() {
        return comSurfing;
    }

    public int getFriendType() {
        return friendType;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getLevel() {
        return level;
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

    public void setComSurfing(String comSurfing) {
        this.comSurfing = comSurfing;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setLevel(int level) {
        this.level = level;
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

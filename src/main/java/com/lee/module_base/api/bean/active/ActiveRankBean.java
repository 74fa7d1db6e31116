/*
 * Holds one user's entry in an activity ranking as read from JSON: profile fields, a score, and
 * nested LevelInfoBean and RichAndCharmBean objects. The scalar fields use boxed types, so a key
 * missing from the JSON leaves its field null and not 0 or false. The getters return the stored
 * values unchanged, and the setters replace them.
 */
package com.lee.module_base.api.bean.active;

import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;

import com.google.gson.annotations.SerializedName;

public class ActiveRankBean {

    /**
     * Keys named in SerializedName decide which JSON property fills each field, whatever the Java
     * field is called.
     */
    @SerializedName("birthday")
    private Long birthday;
    @SerializedName("nickName")
    private String nickName;
    /**
     * Held as a String, so any numeric comparison or sorting by score needs parsing first.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("userId")
    private Long userId;
    @SerializedName("sex")
    private Integer sex;
    @SerializedName("userType")
    private Integer userType;
    @SerializedName("surfing")
    private String surfing;
    @SerializedName("userCountry")
    private String userCountry;
    @SerializedName("lastLoginTime")
    private Long lastLoginTime;
    @SerializedName("headPicUrl")
    private String headPicUrl;

    /**
     * A nested object that stays null when absent; unlike the fields above, it has no
     * SerializedName annotation.
     */
    private LevelInfoBean userLevelInfoBean;

    private RichAndCharmBean userRichesCharm;

    /**
     * This and the other boxed getters can return null; unboxing the result into a long or int
     * throws NullPointerException.
     */
    public Long getBirthday() {
        return birthday;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getScore() {
        return score;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSurfing() {
        return surfing;
    }

    public String getUserCountry() {
        return userCountry;
    }

    /**
     * userId is a Long, so comparing two ids with == compares references and can fail for equal
     * values; use equals instead.
     */
    public Long getUserId() {
        return userId;
    }

    public LevelInfoBean getUserLevelInfoBean() {
        return userLevelInfoBean;
    }

    public RichAndCharmBean getUserRichesCharm() {
        return userRichesCharm;
    }

    /**
     * May be null if the JSON had no userType key; check before unboxing.
     */
    public Integer getUserType() {
        return userType;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSurfing(String surfing) {
        this.surfing = surfing;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserLevelInfoBean(LevelInfoBean userLevelInfoBean) {
        this.userLevelInfoBean = userLevelInfoBean;
    }

    public void setUserRichesCharm(RichAndCharmBean userRichesCharm) {
        this.userRichesCharm = userRichesCharm;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}

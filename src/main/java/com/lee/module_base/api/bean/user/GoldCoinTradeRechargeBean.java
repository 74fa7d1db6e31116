/*
 * Holds a user's profile values, such as name, picture, country, region and times, with plain
 * getters and setters and no logic of its own.
 */
package com.lee.module_base.api.bean.user;

public class GoldCoinTradeRechargeBean {
    /**
     * activeTime and birthday are primitive longs and read as 0 when unset. The Integer fields
     * below stay null when unset, so unboxing getRegion, getSex, getSurfing or getUserId into an
     * int throws NullPointerException when the value is absent.
     */
    private long activeTime;
    private long birthday;
    private String headPicUrl;
    private String loginName;
    private String nickName;
    private Integer region;
    private Integer sex;
    private Integer surfing;
    private String userCountry;
    /**
     * userId is boxed here, unlike the int userId in GashaponResult. Compare it with equals or
     * after a null check: == on two Integer objects compares references, and for values outside
     * the small-integer cache it can be false even when the numbers match.
     */
    private Integer userId;

    public long getActiveTime() {
        return activeTime;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getRegion() {
        return region;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getSurfing() {
        return surfing;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRegion(Integer region) {
        this.region = region;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSurfing(Integer surfing) {
        this.surfing = surfing;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}

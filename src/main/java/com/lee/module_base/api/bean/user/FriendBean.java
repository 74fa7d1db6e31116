/*
 * Holds one related user's id, nickname and avatar URL as private fields with plain getters and
 * setters; the id is a long, the other two are strings that stay null until set.
 */
package com.lee.module_base.api.bean.user;

/**
 * A related user (CP, soul friend, mentor) shown on the profile.
 */
public class FriendBean {
    private long toUserId;
    private String nickName;
    private String headImageUrl;

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}

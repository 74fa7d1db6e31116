package com.lee.module_base.api.bean.user;

/**
 * A top inviter.
 */
public class InviteTopData {
    private String nickName;
    private int goldCount;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }
}

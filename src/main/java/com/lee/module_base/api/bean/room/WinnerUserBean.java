/*
 * Holds a super-winner player's avatar, nickname and id in public fields, all set by its single
 * constructor.
 */
package com.lee.module_base.api.bean.room;

/**
 * A player of the super-winner game.
 */
public class WinnerUserBean {
    public String headPic;
    public String nickName;
    public long userId;

    public WinnerUserBean(String headPic, String nickName, long userId) {
        this.headPic = headPic;
        this.nickName = nickName;
        this.userId = userId;
    }
}

package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.staticbean.CarItemBean;

/**
 * A car shown in the room garage list; itemBean is filled locally from the static table.
 */
public class RoomCarItemBean {
    private int goodsId;
    private String nickName;
    private String headPic;
    private int star;
    /** Filled locally from the static car table. */
    public CarItemBean itemBean;
    private long userId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

/*
 * Holds one history entry: room, user, goods id, count, type, price, turntable id and a long
 * creation time. All accessors but one just pass a field through. The goods name is stored as a
 * string-to-string map and only ever handed out as one String. Callers therefore depend on
 * UserManager's getLanguageToString, through its singleton, to pick the text.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class LuckyHistoryBean {
    private long roomId;
    private int userId;
    private int goodsId;
    private int goodsNum;
    private int goodsType;
    private int price;
    private long createTime;
    private int turntableId;
    private Map<String, String> goodsName;

    public long getCreateTime() {
        return createTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Setter and getter differ in type: setGoodsName stores the map, and this passes it to
     * UserManager.getInstance().getLanguageToString and returns that String. The raw map can't be
     * read back, and the result depends on UserManager's state at call time.
     */
    public String getGoodsName() {
        return UserManager.getInstance().getLanguageToString(goodsName);
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getPrice() {
        return price;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getTurntableId() {
        return turntableId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(Map<String, String> goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTurntableId(int turntableId) {
        this.turntableId = turntableId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

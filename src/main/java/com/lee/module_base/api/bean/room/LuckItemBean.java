/*
 * Holds one item record tied to a room, a user and a turntable id, with goods id, count and a
 * creation time kept as a String. Every field has a plain getter and setter, and none of them
 * checks or converts values.
 */
package com.lee.module_base.api.bean.room;

public class LuckItemBean {
    private int roomId;
    private int userId;
    private int goodsId;
    private int goodsNum;
    private String createTime;
    private int turntableId;
    /**
     * Typed as the nested GoodsNameBean, so whatever fills this field maps into that class's
     * shape.
     */
    private GoodsNameBean goodsName;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTurntableId() {
        return turntableId;
    }

    public void setTurntableId(int turntableId) {
        this.turntableId = turntableId;
    }

    public GoodsNameBean getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(GoodsNameBean goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Declares no fields or methods, so an instance carries no data beyond its own presence.
     */
    public static class GoodsNameBean {
    }
}

/*
 * Holds one guess game record and its team and result data. Most fields are private with getters
 * and setters; the rest are public and used directly. Equality and hashing depend only on guessId,
 * so two instances with the same guessId are treated as the same game in sets, maps and list
 * lookups, whatever their other fields hold.
 */
package com.lee.module_base.api.bean.room;

import java.util.Objects;

public class GuessGameBean {
    private String guessId;
    private long userId;
    private String headImage;
    private String userNick;
    private long roomId;
    private long createTime;
    private long endTime;
    /**
     * guessType and the public fields from teamUserId to winnerUserId have no accessors, so
     * callers read and write them directly; nothing in this class checks or links their values.
     */
    public int guessType;
    private int goodsId;
    private int goodsNum;
    private int state;
    public long teamUserId;
    public int teamGuessType;
    public String headPic;
    public String nickName;
    public String teamUserImageHead;
    public int selfType;
    public int balance;
    public long winner;
    public long current;
    private int sex;
    public long winnerUserId;

    public String getGuessId() {
        return guessId;
    }

    public void setGuessId(String guessId) {
        this.guessId = guessId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Compares only guessId, so a record whose state or winner changed still equals the older
     * copy. Objects.equals returns true when both ids are null, so two beans with no guessId set
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GuessGameBean that = (GuessGameBean) o;
        return Objects.equals(guessId, that.guessId);
    }

    /**
     * Hashes the same single field that equals compares, which keeps the hashCode contract; a null
     * guessId gives a fixed hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(guessId);
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}

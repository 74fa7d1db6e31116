/*
 * Plain bean storing one game entry's guessId, userId, roomId, goodsId, goodsNum, state and two
 * time values; each is returned as stored, with no checks.
 */
package com.lee.module_base.api.bean.room;

public class CreateFingerGameBean {
    /**
     * createTime is a long but endTime an int, so arithmetic between them widens endTime to long.
     */
    private long createTime;
    private int endTime;
    private int goodsId;
    private int goodsNum;
    /**
     * guessId is a String, unlike the numeric ids around it.
     */
    private String guessId;
    private long roomId;
    private int state;
    private int userId;


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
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

    public String getGuessId() {
        return guessId;
    }

    public void setGuessId(String guessId) {
        this.guessId = guessId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

package com.lee.module_base.base.rongCloud.ws.message;

import com.lee.module_base.api.bean.room.RanksBean;

import java.util.List;

/**
 * Unlike the other messages here, this class does not extend RoomContentMessage, so setUserBean and
 * the inherited sender fields do not apply.
 */
public class RoomRankNoticeMessage {


    private int periodType;
    private int rankType;
    private List<RanksBean> ranks;
    private long roomId;

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this message. It is null
     * until setRanks is called.
     */
    public List<RanksBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

}

/*
 * Adds a goods id and a minute count, both ints with plain accessors, to RoomContentMessage.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomStayRewardMessage extends RoomContentMessage {




    private int goodsId;
    /**
     * An int with no range check; if never set, it reads 0.
     */
    private int minute;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

}

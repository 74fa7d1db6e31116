/*
 * Lucky-gift payload: the base sender fields plus a totalGold amount kept as a string.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * 礼物的发送消息
 */


public class RoomLuckyGiftMessage extends RoomContentMessage {

    private String totalGold;

    public String getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(String totalGold) {
        this.totalGold = totalGold;
    }
}

/*
 * Room message that adds only the winning amount, carried as text rather than a number.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class TopRoomLotteryGameNoticeMessage extends RoomContentMessage {

    private String winningAmount;

    public String getWinningAmount() {
        return winningAmount;
    }

    public void setWinningAmount(String winningAmount) {
        this.winningAmount = winningAmount;
    }
}

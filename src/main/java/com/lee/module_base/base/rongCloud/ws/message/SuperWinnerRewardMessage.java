package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A user won the super-winner game.
 */
public class SuperWinnerRewardMessage extends RoomContentMessage {
    public String type;
    public int gold;
}

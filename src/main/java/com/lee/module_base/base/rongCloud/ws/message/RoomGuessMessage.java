package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A finger-guessing game was created (state 1) or won.
 */
public class RoomGuessMessage extends RoomContentMessage {
    public int state;
    public long goodsId;
    public String teamUserName;
}

package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A user reached the top of a rank.
 */
public class TopRankInfoMessage extends RoomContentMessage {
    public int rankType;
    public int rank;
}

package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The room membership price or title changed.
 */
public class MemberCostChangeMessage extends RoomContentMessage {
    public int cost;
    public String memberTitle;
}

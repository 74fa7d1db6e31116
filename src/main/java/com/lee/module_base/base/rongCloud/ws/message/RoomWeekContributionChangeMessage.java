package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The weekly contribution of the room changed.
 */
public class RoomWeekContributionChangeMessage extends RoomContentMessage {
    public long contribution;
}

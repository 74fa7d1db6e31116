package com.lee.module_base.base.rongCloud.ws.message;

/**
 * Notice that a server task finished ("AsyncComplete"); task names which one.
 */
public class AsyncCompleteMessage extends RoomContentMessage {
    public String task;
}

/*
 * Adds a red packet's id, text and state code as public fields.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomSendRedPacketMessage extends RoomContentMessage {

    public long redPacketId;
    public String redPacketText;
    public int redPacketStateCode;
}

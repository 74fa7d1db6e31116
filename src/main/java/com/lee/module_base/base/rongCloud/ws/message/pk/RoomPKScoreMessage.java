package com.lee.module_base.base.rongCloud.ws.message.pk;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * Current scores of a voice-room PK.
 */
public class RoomPKScoreMessage extends RoomContentMessage {
    public int pkType;
    public int redScore;
    public int blueScore;
}

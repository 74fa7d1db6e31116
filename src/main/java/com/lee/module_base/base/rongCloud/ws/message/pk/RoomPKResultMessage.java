package com.lee.module_base.base.rongCloud.ws.message.pk;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * A voice-room PK ended with these scores.
 */
public class RoomPKResultMessage extends RoomContentMessage {
    public int redScore;
    public int blueScore;
}

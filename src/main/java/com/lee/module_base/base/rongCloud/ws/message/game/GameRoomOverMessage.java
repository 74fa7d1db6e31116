package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * A game ended; gameRoomResult is the rank as JSON text.
 */
public class GameRoomOverMessage extends RoomContentMessage {
    public long gameRoomId;
    public int pattern;
    public String gameRoomResult;
}

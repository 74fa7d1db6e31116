package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * A game room timed out.
 */
public class GameRoomOverTimeMessage extends RoomContentMessage {
    public long gameRoomId;
}

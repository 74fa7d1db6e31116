package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * A user placed the bet and took a seat in the game room.
 */
public class GameRoomBetMessage extends RoomContentMessage {
    public long masterId;
    public int micNumber;
}

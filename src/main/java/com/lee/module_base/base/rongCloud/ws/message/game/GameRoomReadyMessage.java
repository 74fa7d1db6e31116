package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * The game is about to start at readyTime.
 */
public class GameRoomReadyMessage extends RoomContentMessage {
    public long readyTime;
}

package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * The game start count-down began.
 */
public class GameRoomRunDelayMessage extends RoomContentMessage {
}

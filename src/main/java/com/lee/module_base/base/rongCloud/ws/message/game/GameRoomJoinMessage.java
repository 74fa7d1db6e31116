package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * A user entered the game room.
 */
public class GameRoomJoinMessage extends RoomContentMessage {
}

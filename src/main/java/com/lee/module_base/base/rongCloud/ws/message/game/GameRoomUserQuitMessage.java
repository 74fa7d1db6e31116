package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * A user (userId) left the game room.
 */
public class GameRoomUserQuitMessage extends RoomContentMessage {
}

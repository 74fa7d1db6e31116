package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * A user (userId) was kicked from the game room.
 */
public class GameRoomKickedMessage extends RoomContentMessage {
}

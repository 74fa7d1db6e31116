package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * The game started.
 */
public class GameRoomRunMessage extends RoomContentMessage {
}

package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * The room game is about to start.
 */
public class RoomGameSoonStartMessage extends RoomContentMessage {
}

package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * The room game started.
 */
public class RoomGameStartMessage extends RoomContentMessage {
}

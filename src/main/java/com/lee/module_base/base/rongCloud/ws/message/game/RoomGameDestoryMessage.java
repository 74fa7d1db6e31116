package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * The room game was closed.
 */
public class RoomGameDestoryMessage extends RoomContentMessage {
}

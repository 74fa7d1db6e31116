package com.lee.module_base.base.rongCloud.ws.message.game;

// H2SKELETON
public class GameRoomRunDelayMessage extends com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage {
}

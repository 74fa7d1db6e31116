package com.lee.module_base.base.rongCloud.ws.message.game;

// H2SKELETON
public class GameRoomJoinMessage extends com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage {
}

package com.lee.module_base.base.rongCloud.ws.message;

// H2SKELETON
public class RoomChatMessage extends com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage {
}

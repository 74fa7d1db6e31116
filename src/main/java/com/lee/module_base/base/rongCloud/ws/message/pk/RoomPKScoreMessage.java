package com.lee.module_base.base.rongCloud.ws.message.pk;

// H2SKELETON
public class RoomPKScoreMessage extends com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage {
}

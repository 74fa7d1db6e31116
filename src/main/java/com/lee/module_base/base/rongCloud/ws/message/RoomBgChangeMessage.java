/*
 * Room background change notice with public resource fields and a masterId.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * 房间背景变化消息
 */
public class RoomBgChangeMessage extends RoomContentMessage {
    public String resourceUrl;
    public String pagResource;
    public long masterId;
}

/*
 * Carries the invited game room's id, game type, current count and mic number.
 */
package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * Invitation to a game room.
 */
public class GameInviteMessage extends RoomContentMessage {
    public long gameRoomId;
    public int gameType;
    public int currentCount;
    public int micNumber;
}

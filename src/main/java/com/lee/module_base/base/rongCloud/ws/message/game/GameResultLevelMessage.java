package com.lee.module_base.base.rongCloud.ws.message.game;

import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;

/**
 * The user's game level after a game.
 */
public class GameResultLevelMessage extends RoomContentMessage {
    public int gameLevel;
    public int addOrSubScore;
    public int minScore;
    public int maxScore;
    public int curScore;
}

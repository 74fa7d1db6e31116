package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A user reached a new level (levelType: 1 riches, 2 charm, 3 user, 4 top medal level). Shown as a
 * banner unless isShowNotice is false (the in-room copy).
 */
public class LevelUpMessage extends RoomContentMessage {
    public int levelNum;
    public int levelType;
    public int medalId;
    public boolean isShowNotice = true;
}

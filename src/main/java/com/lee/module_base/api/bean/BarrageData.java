/*
 * Holds the data of one barrage message, such as room, game, user, winnings, avatar and text, and
 * supplies it through the DataSource interface. Only content and type can be set here; the other
 * fields have getters only. The game name is stored per language and resolved when it is read.
 */
package com.lee.module_base.api.bean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

import com.orient.tea.barragephoto.model.DataSource;

public class BarrageData implements DataSource {
    /**
     * 房间号
     */
    private long roomId;

    /**
     * 类型
     */
    private int type;

    /**
     * 游戏id
     */
    private long gameId;

    /**
     * 用户id
     */
    private long userId;

    /**
     * 游戏名
     */
    private Map<String, String> gameName;

    /**
     * 赢钱
     */
    private int winBalance;


     /**
     * 头像
     */
    private String headPicUrl;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 房间提示内容
     */
    private String content;

    public String getContent() {
        return content;
    }

    public long getGameId() {
        return gameId;
    }

    /**
     * Picks the entry of the gameName map for the current language through UserManager, so callers
     * get one string and never the map itself.
     */
    public String getGameName() {
        return UserManager.getInstance().getLanguageToString(gameName);
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public long getRoomId() {
        return roomId;
    }

    @Override
    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public int getWinBalance() {
        return winBalance;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}

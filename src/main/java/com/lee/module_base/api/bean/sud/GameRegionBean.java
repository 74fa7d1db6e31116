package com.lee.module_base.api.bean.sud;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lee.module_base.base.manager.UserManager;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A mini game offered in the region, with its grounds (ticket levels). The game picker hands it to
 * the ticket dialog as an argument.
 */
public class GameRegionBean implements MultiItemEntity, Serializable {
    private long gameId;
    private int gameType;
    private Map<String, String> gameName;
    private int currentPlayers;
    private List<PlayGroundsBean> playGrounds;
    /** Set locally by the game list. */
    private transient boolean selected;
    private String gameUnderlayUrls;
    /** Layout type of the row in a multi-type game list (the game tab picks it by position). */
    private transient int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    /**
     * The name in the user's language.
     */
    public String getGameName() {
        return UserManager.getInstance().getLanguageToString(gameName);
    }

    public void setGameName(Map<String, String> gameName) {
        this.gameName = gameName;
    }

    public int getCurrentPlayers() {
        return currentPlayers;
    }

    public void setCurrentPlayers(int currentPlayers) {
        this.currentPlayers = currentPlayers;
    }

    public List<PlayGroundsBean> getPlayGrounds() {
        return playGrounds;
    }

    public void setPlayGrounds(List<PlayGroundsBean> playGrounds) {
        this.playGrounds = playGrounds;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getGameUnderlayUrls() {
        return gameUnderlayUrls;
    }

    public void setGameUnderlayUrls(String gameUnderlayUrls) {
        this.gameUnderlayUrls = gameUnderlayUrls;
    }
}

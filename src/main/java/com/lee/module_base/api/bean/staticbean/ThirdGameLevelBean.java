/*
 * Holds one game level: its number, the score range, an image URL and a name map that
 * getGameLevelName resolves for the current language through UserManager.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class ThirdGameLevelBean {

    private String imageUrl;
    /**
     * Names keyed by language, passed whole to UserManager.getLanguageToString; getLevelName
     * returns the raw map.
     */
    private Map<String, String> levelName;
    private int gameLevel;

    private int minScore;
    private int maxScore;

    public ThirdGameLevelBean() {
    }

    public int getGameLevel() {
        return gameLevel;
    }

    public String getGameLevelName() {
        return UserManager.getInstance().getLanguageToString(levelName);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Map<String, String> getLevelName() {
        return levelName;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getMinScore() {
        return minScore;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLevelName(Map<String, String> levelName) {
        this.levelName = levelName;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    /**
     * Argument order differs from field order, with minScore and maxScore right after gameLevel,
     * and the name parameter fills levelName; the map is stored by reference, not copied.
     */
    public ThirdGameLevelBean(int gameLevel, int minScore, int maxScore, Map<String, String> name, String imageUrl) {
        this.gameLevel = gameLevel;
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.levelName = name;
        this.imageUrl = imageUrl;
    }
}

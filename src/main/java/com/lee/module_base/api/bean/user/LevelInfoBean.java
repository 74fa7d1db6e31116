package com.lee.module_base.api.bean.user;

/**
 * A user level and its score; the static table (LEVEL_INFO_BEAN) holds the score needed per level.
 */
public class LevelInfoBean {
    private int level;
    private long score;

    public LevelInfoBean(int level, long score) {
        this.level = level;
        this.score = score;
    }

    public LevelInfoBean() {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }
}

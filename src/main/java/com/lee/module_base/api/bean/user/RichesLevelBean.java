package com.lee.module_base.api.bean.user;

/**
 * Static resource: score needed for a riches level; stored in RICHES_LEVEL_BEAN.
 */
public class RichesLevelBean {
    private int level;
    private long score;

    public RichesLevelBean(int level, long score) {
        this.level = level;
        this.score = score;
    }

    public RichesLevelBean() {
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

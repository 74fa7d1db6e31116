/*
 * Maps one charm level to the score needed to reach it; score is a long and level an int, set
 * through either constructor or the setters.
 */
package com.lee.module_base.api.bean.user;

/**
 * Static resource: score needed for a charm level; stored in CHARM_LEVEL_BEAN.
 */
public class CharmLevelBean {
    private int level;
    private long score;

    public CharmLevelBean(int level, long score) {
        this.level = level;
        this.score = score;
    }

    public CharmLevelBean() {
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

/*
 * Describes a newly created game: its id, an int cost and the creator's own stake entry. The
 * nested type pairs a user id with a win share. Everything goes through direct field accessors.
 */
package com.lee.module_base.api.bean.room;

/**
 * Answer to creating a super-winner game, with the creator's own entry.
 */
public class CreateWinnerGameBean {
    private long superWinnerId;
    private int cost;
    /**
     * Null until set. Callers must check it before reading userId or winPercent.
     */
    private DataBean self;

    public long getSuperWinnerId() {
        return superWinnerId;
    }

    public void setSuperWinnerId(long superWinnerId) {
        this.superWinnerId = superWinnerId;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public DataBean getSelf() {
        return self;
    }

    public void setSelf(DataBean self) {
        this.self = self;
    }

    /**
     * One player's stake in the super-winner game.
     */
    public static class DataBean {
        private long userId;
        /**
         * Kept as text, not a number, so any arithmetic needs parsing, and a null or non-numeric
         * value will fail at that step.
         */
        private String winPercent;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getWinPercent() {
            return winPercent;
        }

        public void setWinPercent(String winPercent) {
            this.winPercent = winPercent;
        }
    }
}

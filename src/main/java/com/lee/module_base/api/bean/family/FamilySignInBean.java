package com.lee.module_base.api.bean.family;

/**
 * Result of the daily family sign-in: game coins won and the family's new rank.
 */
public class FamilySignInBean {
    private int chip;
    private int rank;

    public int getChip() {
        return chip;
    }

    public void setChip(int chip) {
        this.chip = chip;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}

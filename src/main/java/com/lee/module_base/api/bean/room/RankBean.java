/*
 * Groups a rank type, a list of RanksBean entries and one SelfBean.
 */
package com.lee.module_base.api.bean.room;

import java.util.List;

public class RankBean {
    private int rankType;
    private List<RanksBean> ranks;
    private SelfBean self;

    public int getRankType() {
        return rankType;
    }

    /**
     * Returns the stored list reference, so edits through it change this bean's list. It is null
     * if setRanks never ran.
     */
    public List<RanksBean> getRanks() {
        return ranks;
    }

    public SelfBean getSelf() {
        return self;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }
}

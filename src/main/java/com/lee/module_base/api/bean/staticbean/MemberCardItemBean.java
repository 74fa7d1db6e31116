package com.lee.module_base.api.bean.staticbean;

/**
 * Static resource: contribution range of one room membership level; stored in MEMBER_CARD_ITEM_BEAN
 * (level is the key).
 */
public class MemberCardItemBean {
    private long level;
    private int min;
    private int max;

    public MemberCardItemBean(long level, int min, int max) {
        this.level = level;
        this.min = min;
        this.max = max;
    }

    public MemberCardItemBean() {
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}

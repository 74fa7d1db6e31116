package com.fenmelor.room.view.gift;

/**
 * Combo state of one (receiver, gift, sender) pair in GiftShowView: when the last gift came, how
 * many have been shown in the running combo, and whether the next gift continues it (it came
 * within 5 s of the previous one).
 */
public class GiftTimeBean {
    /** Time (ms) of the last gift of this pair. */
    public long time;
    /** Gifts already counted in the running combo. */
    public int count;
    /** True while the next gift continues the combo. */
    public boolean isComb;

    public GiftTimeBean(long time, int count, boolean isComb) {
        this.time = time;
        this.count = count;
        this.isComb = isComb;
    }
}

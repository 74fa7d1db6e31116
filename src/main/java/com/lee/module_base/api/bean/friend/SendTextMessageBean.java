package com.lee.module_base.api.bean.friend;

/**
 * Answer to sending a chat message: the intimacy and its level afterwards.
 */
public class SendTextMessageBean {
    private int intimacy;
    private int level;

    public int getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}

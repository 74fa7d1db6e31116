package com.lee.module_base.api.bean.sud;

/**
 * A ground of a mini game: its level and the ticket price.
 */
public class PlayGroundsBean {
    private int level;
    private int ticket;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }
}

package com.lee.module_base.api.bean.room;

/**
 * One selectable PK duration, in seconds.
 */
public class PkTimeBean {
    private int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

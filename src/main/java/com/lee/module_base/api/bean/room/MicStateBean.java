/*
 * Plain holder for a seat index, its state and a user id, all public and set together in one
 * constructor that takes index, state and userId in that order.
 */
package com.lee.module_base.api.bean.room;

public class MicStateBean {
    public long userId;
    public int index;
    public int state;

    public MicStateBean(int index, int state, long userId) {
        this.index = index;
        this.state = state;
        this.userId = userId;
    }
}

/*
 * Wraps a single boolean, isReceive, set from the constructor argument.
 */
package com.fenmelor.room.bean.event;

public class ShowReceiveTip {
    public boolean isReceive;//true 是接收 false是送出

    public ShowReceiveTip(boolean isReceive) {
        this.isReceive = isReceive;
    }
}

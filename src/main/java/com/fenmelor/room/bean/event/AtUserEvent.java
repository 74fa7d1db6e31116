/*
 * Carries a single userName string in a public, mutable field.
 */
package com.fenmelor.room.bean.event;

public class AtUserEvent {
    public String userName;

    public AtUserEvent(String userName) {
        this.userName = userName;
    }
}

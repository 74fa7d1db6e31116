/*
 * Carries one user name, set by the constructor into a public field.
 */
package com.fenmelor.room.bean;

public class AtTanksEvent {
    public String userName;

    public AtTanksEvent(String userName) {
        this.userName = userName;
    }
}

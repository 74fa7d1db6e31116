/*
 * A final class with only a public no-argument constructor and no state.
 */
package com.fenmelor.room.fragment;

public final class EmptyHolder {

    public EmptyHolder() {
    }
}

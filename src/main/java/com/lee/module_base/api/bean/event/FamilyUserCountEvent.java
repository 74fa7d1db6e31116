/*
 * Event holding a single int count supplied at construction.
 */
package com.lee.module_base.api.bean.event;

public class FamilyUserCountEvent {

    public int count;

    public FamilyUserCountEvent(int count) {
        this.count = count;
    }
}

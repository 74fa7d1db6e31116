/*
 * A bounded map that keeps entries in access order and drops the least recently used one when the
 * size goes above maxCapacity; the Element methods wrap get, put and remove in synchronized calls.
 */
package com.lee.module_base.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomLinkedHashMap<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 1L;
    private final int maxCapacity;

    public CustomLinkedHashMap(int maxCapacity) {
        // Passing true selects access order, so get moves an entry to the end and the head is the
        // least recently used one.
        super(maxCapacity, 0.7f, true);
        this.maxCapacity = maxCapacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K,V> eldest) {
        // Runs after each put; with maxCapacity 2, putting a third key removes the eldest entry,
        // so the size stays at 2.
        return size()> maxCapacity;
    }

    public synchronized V removeElement(K key) {
        return remove(key);
    }

    public synchronized V getElement(K key) {
        return get(key);
    }

    public synchronized void addElement(K key,V v) {
        put(key,v);
    }
}

package com.lee.module_base.api.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * LRU cache. size counts sizeOf units, not entries, and is kept at or below maxSize. Counters
 * record puts, creates, evictions, hits and misses.
 */
public class IMCache<K, V> {
    private final LinkedHashMap<K, V> map;

    private int size;
    private int maxSize;
    private int putCount;
    private int createCount;
    private int evictionCount;
    private int hitCount;
    private int missCount;

    /**
     * maxSize must be positive.
     */
    public IMCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    private int safeSizeOf(K key, V value) {
        // A negative size throws. Zero is allowed, and such entries do not count toward maxSize.
        int result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return result;
    }

    /**
     * By default every entry counts as 1, so maxSize is an entry count. Override to weight
     * entries. The result must stay the same for an entry while it is cached.
     */
    protected int sizeOf(K key, V value) {
        return 1;
    }

    /**
     * Evicts the eldest entries until size is within maxSize. Each entryRemoved call runs after
     * the lock is released.
     */
    private void trimToSize(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                // A negative size, or a non-empty size with an empty map, means sizeOf returned
                // different values for the same entry.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName()
                            + ".sizeOf() is reporting inconsistent results!" + " size = " + size);
                }

                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                Map.Entry<K, V> toEvict = null;
                // Only the first entry is taken. In access order that is the least recently used.
                for (Iterator<Map.Entry<K, V>> it = map.entrySet().iterator(); it.hasNext(); ) {
                    toEvict = it.hasNext() ? it.next() : null;
                    break;
                }
                if (toEvict != null) {
                    key = toEvict.getKey();
                    value = toEvict.getValue();
                    map.remove(key);
                    size -= safeSizeOf(key, value);
                    evictionCount++;
                } else {
                    break;
                }

            }
            // Called outside the lock, as the entryRemoved contract requires.
            entryRemoved(true, key, value, null);
        }
    }

    public final void evictAll() {
        trimToSize(-1); // -1 will evict 0-sized elements
    }

    public final synchronized int size() {
        return size;
    }

    public final synchronized int maxSize() {
        return maxSize;
    }

    public final V get(K key) {
        // Null keys are rejected. Null values are never stored, so a null result always means a
        // miss.
        Objects.requireNonNull(key, "key == null");
        V mapValue;
        synchronized (this) {
            mapValue = map.get(key);
            if (mapValue != null) {
                hitCount++;
                return mapValue;
            }
            missCount++;
        }

        // create runs without the lock, so another thread may store the same key first. The
        // default create returns null, so a miss returns null.
        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        synchronized (this) {
            createCount++;
            mapValue = map.put(key, createdValue);

            if (mapValue != null) {
                // There was a conflict so undo that last put
                map.put(key, mapValue);
            } else {
                size += safeSizeOf(key, createdValue);
            }
        }

        // On a conflict the created value is reported as removed and the existing value wins.
        // Otherwise the cache grew and must be trimmed.
        if (mapValue != null) {
            entryRemoved(false, key, createdValue, mapValue);
            return mapValue;
        } else {
            trimToSize(maxSize);
            return createdValue;
        }
    }

    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        V previous;
        synchronized (this) {
            putCount++;
            // The new size is added before the put and the old size is subtracted after it.
            // Replacing a 1-unit value with another keeps size 5 at 5 + 1 - 1.
            size += safeSizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }

        // Trims even after a replace, because the new value may be larger.
        trimToSize(maxSize);
        return previous;
    }

    /**
     * Shrinking evicts at once. Growing keeps all current entries.
     */
    public void resize(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }

        synchronized (this) {
            this.maxSize = maxSize;
        }
        trimToSize(maxSize);
    }

    public final V remove(K key) {
        Objects.requireNonNull(key, "key == null");

        V previous;
        synchronized (this) {
            previous = map.remove(key);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous, null);
        }

        return previous;
    }

    /**
     * Called for entries that have been evicted or removed. This method is
     * invoked when a value is evicted to make space, removed by a call to
     * {@link #remove}, or replaced by a call to {@link #put}. The default
     * implementation does nothing.
     *
     * <p>The method is called without synchronization: other threads may
     * access the cache while this method is executing.
     *
     * @param evicted  true if the entry is being removed to make space, false
     *                 if the removal was caused by a {@link #put} or {@link #remove}.
     * @param newValue the new value for {@code key}, if it exists. If non-null,
     *                 this removal was caused by a {@link #put}. Otherwise it was caused by
     *                 an eviction or a {@link #remove}.
     */
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }

    protected V create(K key) {
        return null;
    }

    public final synchronized int putCount() {
        return putCount;
    }

    public final synchronized int createCount() {
        return createCount;
    }

    public final synchronized int evictionCount() {
        return evictionCount;
    }

    public final synchronized int hitCount() {
        return hitCount;
    }

    public final synchronized int missCount() {
        return missCount;
    }

    /**
     * The copy keeps access order and does not change when the cache changes later.
     */
    public final synchronized Map<K, V> snapshot() {
        return new LinkedHashMap<K, V>(map);
    }

    /**
     * Values run from least to most recently used.
     */
    public synchronized ArrayList<V> toList() {
        return new ArrayList<V>(map.values());
    }

    @Override
    public final synchronized String toString() {
        int accesses = hitCount + missCount;
        // Integer percent: 2 hits and 1 miss give 200 / 3 = 66. With no accesses it returns 0
        // instead of dividing by zero.
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                maxSize, hitCount, missCount, hitPercent);
    }

    /**
     * Does not call entryRemoved for the dropped entries.
     */
    public void clear() {
        synchronized (this) {
            map.clear();
            size = 0;
        }

        putCount = 0;
        createCount = 0;
        evictionCount = 0;
        hitCount = 0;
        missCount = 0;
    }
}

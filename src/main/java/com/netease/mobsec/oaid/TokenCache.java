/*
 * TokenCache holds one process-wide token with an absolute expiry time. A read-write lock lets
 * many readers check it at the same time, while `setToken` changes the token and its expiry
 * together.
 */
package com.netease.mobsec.oaid;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TokenCache {
    public static volatile String token;
    public static volatile long expiresAt;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static String getToken() {
        lock.readLock().lock();
        try {
            // Before the first `setToken`, `expiresAt` is 0, so this returns null. With a 300000
            // ms TTL the token is returned up to and including the expiry millisecond.
            if (System.currentTimeMillis() > expiresAt) {
                return null;
            }
            return token;
        } finally {
            lock.readLock().unlock();
        }
    }

    public static void setToken(String newToken, long ttlMs) {
        lock.writeLock().lock();
        try {
            token = newToken;
            expiresAt = System.currentTimeMillis() + ttlMs;
        } catch (Exception e) {
        } finally {
            lock.writeLock().unlock();
        }
    }
}

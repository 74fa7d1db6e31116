/*
 * Runs work either on the main thread, through a Handler on the main looper, or on one shared
 * cached thread pool. Both are static and are created when the class loads.
 */
package com.lee.module_base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main-thread posting and a shared background pool.
 */
public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool starts a new thread when none is idle, so a task passed to execute never waits
     * behind a busy one.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs at once when already on the main thread, otherwise posts it.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) return;
        if (isMainThread()) {
            // Runs synchronously, before runOnMainThread returns.
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void postDelayOnMainThread(Runnable runnable, long delayMillis) {
        if (runnable == null) return;
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes only pending posts of this same Runnable instance; a run already in progress is
        // not stopped.
        MAIN.removeCallbacks(runnable);
    }

    public static void execute(Runnable runnable) {
        if (runnable == null) return;
        POOL.execute(runnable);
    }
}

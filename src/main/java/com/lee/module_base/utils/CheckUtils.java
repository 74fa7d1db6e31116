package com.lee.module_base.utils;

/**
 * Guards against double taps: a call within the interval of the previous accepted call reports a
 * fast double click.
 */
public final class CheckUtils {

    private static final long DEFAULT_INTERVAL = 500;
    private static long lastClickTime;

    private CheckUtils() {
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastDoubleClick(long intervalMs) {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        if (delta >= 0 && delta < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

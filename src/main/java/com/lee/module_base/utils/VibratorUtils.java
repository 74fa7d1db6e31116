/*
 * Vibrates the device for a given time through the system Vibrator. The Vibrator is held by a
 * singleton, created on first use, that fetches the service once from the application context.
 */
package com.lee.module_base.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Short vibrations.
 */
public final class VibratorUtils {

    private static volatile VibratorUtils instance;
    private final Vibrator vibrator;

    private VibratorUtils() {
        vibrator = (Vibrator) AppUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static VibratorUtils getInstance() {
        if (instance == null) {
            synchronized (VibratorUtils.class) {
                if (instance == null) instance = new VibratorUtils();
            }
        }
        return instance;
    }

    public void vibrate(long milliseconds) {
        // Does nothing on a device without a vibrator or when the service was not found.
        if (vibrator == null || !vibrator.hasVibrator()) return;
        try {
            // From API 26 a one-shot effect at default strength is used; older versions use the
            // plain duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(milliseconds);
            }
        } catch (SecurityException e) {
            // A missing VIBRATE permission is logged instead of thrown, so callers need no
            // handling.
            LogUtils.eTag("VibratorUtils", "no vibrate permission");
        }
    }

    public void cancel() {
        if (vibrator != null) vibrator.cancel();
    }
}

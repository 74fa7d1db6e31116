package com.lee.module_base.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Unit conversion and screen size from the application's display metrics.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    private static DisplayMetrics metrics() {
        Context context = AppUtils.getContext();
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * A dialog height given in dp, in pixels, never taller than the screen.
     */
    public static int getDialogHeight(float dp) {
        return Math.min(dp2px(dp), getScreenHeight());
    }
}

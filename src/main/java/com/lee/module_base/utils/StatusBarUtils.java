package com.lee.module_base.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar size and visibility.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Height of the status bar in pixels (the system dimension, 24dp when it is not defined).
     */
    public static int getStatusBarHeight() {
        Resources res = AppUtils.getContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int height = res.getDimensionPixelSize(id);
            if (height > 0) return height;
        }
        return ScreenUtil.dp2px(24);
    }

    /**
     * Shows or hides the status bar of the window.
     */
    public static void setStatusBarVisibility(Window window, boolean isVisible) {
        if (window == null) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isVisible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}

// Stand-in for Toaster (com.hjq.toast, not served): ToastUtils keeps the toast setup the app
// makes at start (application, custom toast layout, gravity and offsets).
package com.hjq.toast;

import android.app.Application;
import android.view.Gravity;

import com.hjq.toast.config.IToastStrategy;
import com.hjq.toast.config.IToastStyle;

public final class ToastUtils {

    private static Application application;
    private static IToastStrategy strategy;
    private static IToastStyle<?> style;
    private static int layoutId;
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Application app, IToastStrategy toastStrategy, IToastStyle<?> toastStyle) {
        application = app;
        strategy = toastStrategy;
        style = toastStyle;
    }

    /** Toast layout; its TextView with id android:id/message gets the text. */
    public static void setView(int id) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        layoutId = id;
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }
}

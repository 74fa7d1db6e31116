/*
 * Shows toasts from any thread through one static Toast. Each public method turns its input into
 * text, resolving resource ids and format strings first, and hands it to show. show drops empty
 * text, then on the main thread cancels the current toast before making the new one. sToast is
 * read and written only on the main thread, by show and cancel, which keeps its replacement in
 * order.
 */
package com.lee.module_base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toasts from any thread. A new toast replaces the one still showing; empty text shows nothing.
 */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes int resId) {
        show(getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(String format, Object... args) {
        show(format(format, args), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes int resId) {
        show(getText(resId), Toast.LENGTH_LONG);
    }

    public static void showLong(String format, Object... args) {
        show(format(format, args), Toast.LENGTH_LONG);
    }

    public static void cancel() {
        runOnMain(() -> {
            if (sToast != null) {
                sToast.cancel();
                sToast = null;
            }
        });
    }

    private static CharSequence getText(int resId) {
        try {
            return AppUtils.getContext().getText(resId);
        } catch (Exception e) {
            // An unknown id shows the number itself, so 123 shows "123".
            return String.valueOf(resId);
        }
    }

    private static String format(String format, Object... args) {
        if (format == null) return null;
        // Without arguments the string is shown literally, so a '%' in it is never parsed; a bad
        // pattern also falls back to the raw text.
        if (args == null || args.length == 0) return format;
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    private static void show(final CharSequence text, final int duration) {
        // Checked before posting, so nothing is queued when there is no text or no application
        // context.
        if (TextUtils.isEmpty(text) || AppUtils.getContext() == null) return;
        runOnMain(() -> {
            // Cancelling first makes the new toast replace the one on screen instead of waiting
            // behind it.
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(AppUtils.getContext(), text, duration);
            sToast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}

package com.lee.module_base.view.kpswitch.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.kpswitch.IPanelHeightTarget;

/**
 * Soft keyboard helpers: show and hide it for a view, and watch an activity's window so a panel
 * can take the keyboard's height and hear when it shows or hides. The last keyboard height is
 * kept, so a panel opened before the keyboard gets a sensible size.
 */
public final class KeyboardUtil {

    private static final String PREFS = "keyboard";
    private static final String KEY_HEIGHT = "keyboard_height";

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }

    private KeyboardUtil() {
    }

    public static void showKeyboard(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    /**
     * The last measured keyboard height in px (250dp before any was measured).
     */
    public static int getKeyboardHeight(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return sp.getInt(KEY_HEIGHT, ScreenUtil.dp2px(250));
    }

    private static void saveKeyboardHeight(Context context, int height) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply();
    }

    public static ViewTreeObserver.OnGlobalLayoutListener attach(Activity activity, IPanelHeightTarget target) {
        return attach(activity, target, null);
    }

    /**
     * Watches the activity's window; returns the listener so it can be removed with detach.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity, final IPanelHeightTarget target,
                                                                 final OnKeyboardShowingListener listener) {
        final View decor = activity.getWindow().getDecorView();
        if (target != null) target.refreshHeight(getKeyboardHeight(activity));
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastShowing;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = decor.getRootView().getHeight() - visible.bottom;
                // Less than 100dp is a navigation bar, not a keyboard.
                boolean showing = keyboardHeight > ScreenUtil.dp2px(100);
                if (showing) {
                    if (keyboardHeight != getKeyboardHeight(activity)) saveKeyboardHeight(activity, keyboardHeight);
                    if (target != null && target.getHeight() != keyboardHeight) target.refreshHeight(keyboardHeight);
                }
                if (showing != lastShowing) {
                    lastShowing = showing;
                    if (target != null) target.onKeyboardShowing(showing);
                    if (listener != null) listener.onKeyboardShowing(showing);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void detach(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}

package com.fenmelor.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes, from the visible height of its window.
 */
public final class KeyboardVisibilityObserver {

    public interface KeyboardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private KeyboardVisibilityObserver() {
    }

    /**
     * A height change of more than a fifth of the screen counts as the keyboard.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = visible.height();
                if (lastHeight == 0) {
                    lastHeight = height;
                    return;
                }
                int diff = lastHeight - height;
                int threshold = root.getHeight() / 5;
                if (diff > threshold) {
                    listener.keyBoardShow(diff);
                    lastHeight = height;
                } else if (-diff > threshold) {
                    listener.keyBoardHide(-diff);
                    lastHeight = height;
                }
            }
        });
    }
}

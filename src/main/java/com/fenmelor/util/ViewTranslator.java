package com.fenmelor.util;

import android.view.View;

/**
 * Moves a view horizontally by a pixel offset, mirrored in right-to-left layouts.
 */
public final class ViewTranslator {

    private ViewTranslator() {
    }

    public static void translateView(View view, int offset) {
        if (view == null) return;
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        view.setTranslationX(rtl ? -offset : offset);
    }
}

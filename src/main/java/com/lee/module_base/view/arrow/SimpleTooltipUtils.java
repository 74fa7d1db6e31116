/*
 * Converts dp to pixels using the system display density, so callers need no Context.
 */
package com.lee.module_base.view.arrow;

import android.content.res.Resources;

/**
 * Unit helper for tooltips.
 */
public final class SimpleTooltipUtils {

    private SimpleTooltipUtils() {
    }

    public static float pxFromDp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

// Stand-in for the old MPAndroidChart 1.x API (com.github.PhilJay:MPAndroidChart, not served):
// ColorTemplate, ready-made colour sets and a resolver for colour resource ids.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

public final class ColorTemplate {

    public static final int[] JOYFUL_COLORS = {
            0xFFD9508A, 0xFFFE9507, 0xFFFEF778, 0xFF6AA786, 0xFF35C2D1
    };

    public static final int[] VORDIPLOM_COLORS = {
            0xFFC0FF8C, 0xFFFFF78C, 0xFFFFD08C, 0xFF8CEAFF, 0xFFFF8C9D
    };

    private ColorTemplate() {
    }

    /** The colours of `colors`; entries that are colour resource ids are looked up. */
    public static ArrayList<Integer> createColors(Context context, int[] colors) {
        ArrayList<Integer> result = new ArrayList<>();
        if (colors == null) return result;
        for (int color : colors) {
            int type = color >>> 24;
            if (context != null && (type == 0x7f || type == 0x01)) {
                try {
                    result.add(context.getResources().getColor(color));
                    continue;
                } catch (Resources.NotFoundException ignored) {
                    // not a resource: a colour value
                }
            }
            result.add(color);
        }
        return result;
    }
}

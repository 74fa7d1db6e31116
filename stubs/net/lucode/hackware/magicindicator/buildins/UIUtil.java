// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.UIUtil): dp to px and the
// screen width.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Logs Firebase Analytics events: screen metrics tagged with the user id, bare named events, and
 * events carrying one int parameter.
 */
package app.common;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.LogUtils;

public class AnalyticsHelper {


    /**
     * getRealMetrics measures the whole display including system bars. The result reads like
     * {widthPixels = 1080,heightPixels = 2400,densityDpi = 440,density = 2.75,scaledDensity =
     * 2.75}, or is an empty string when no WindowManager is available.
     */
    public static String getDisplayInfo(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(dm);
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            int densityDpi = dm.densityDpi;
            float density = dm.density;
            float scaledDensity = dm.scaledDensity;
            LogUtils.d("display", "widthPixels = " + widthPixels + ",heightPixels = " + heightPixels + "\n," + "densityDpi = " + densityDpi + "\n,density = " + density + ",scaledDensity = " + scaledDensity);
            return "{widthPixels = " + widthPixels + ",heightPixels = " + heightPixels + ",densityDpi = " + densityDpi + ",density = " + density + ",scaledDensity = " + scaledDensity + "}";
        }
        return "";
    }


    public static void logResolution(Context context) {

        Bundle bundle = new Bundle();
        // uid is sent as text, and ITEM_CATEGORY carries the getDisplayInfo string.
        bundle.putString("uid", UserManager.getInstance().getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Screen");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getDisplayInfo(context));
        FirebaseAnalytics.getInstance(context).logEvent("resolution", bundle);
    }


    /**
     * No parameters are attached to the event.
     */
    public static void logEvent2(Context context, String key) {
        FirebaseAnalytics.getInstance(context).logEvent(key, null);

    }


    /**
     * The key serves as both event name and parameter name: logIntEvent(ctx, "level", 3) logs
     * event level with {level: 3}.
     */
    public static void logIntEvent(Context context, String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        FirebaseAnalytics.getInstance(context).logEvent(key, bundle);
    }
}

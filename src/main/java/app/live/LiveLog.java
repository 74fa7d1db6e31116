package app.live;

import android.util.Log;

/**
 * Log lines of the live (RTC) layer.
 */
public final class LiveLog {

    private LiveLog() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

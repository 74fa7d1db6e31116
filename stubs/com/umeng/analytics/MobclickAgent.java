// Stand-in for the old Umeng analytics API (com.umeng.analytics.MobclickAgent, 5.x era: setDebugMode,
// updateOnlineConfig), which the served common 9.4.4 no longer has in full. There is no Umeng server:
// sessions, pages and events are only logged (when debug mode is on) and online parameters stay empty.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgentStandIn";
    private static boolean debugMode;

    private MobclickAgent() {
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void updateOnlineConfig(Context context) {
        log("updateOnlineConfig: no online parameters");
    }

    public static String getConfigParams(Context context, String key) {
        return "";
    }

    public static void onResume(Context context) {
        log("onResume " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        log("onPause " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void onPageStart(String page) {
        log("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        log("onPageEnd " + page);
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("onEvent " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        log("onEvent " + eventId + " " + attributes);
    }

    public static void reportError(Context context, String error) {
        log("reportError " + error);
    }

    public static void reportError(Context context, Throwable error) {
        log("reportError " + error);
    }

    public static void onKillProcess(Context context) {
        log("onKillProcess");
    }
}

/*
 * Sends log messages to logcat through android.util.Log at five priorities, either under the
 * global tag of the shared Config or under a tag given per call. Every public method goes through
 * log, which checks the Config switch, falls back to the global tag when the tag is null or empty,
 * builds the text with toMessage and writes it in pieces of at most MAX_LEN characters. Config is
 * one static instance, so its settings apply to every later call from any caller; init or the
 * setters must run before the logging that depends on them.
 */
package com.lee.module_base.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Log helper over android.util.Log. The plain forms log under the global tag, the xTag forms under
 * the tag given; several contents are joined with a space. Output can be switched off through
 * getConfig().
 */
public final class LogUtils {

    /**
     * Piece size in characters: a 7000-character message goes out as three lines, characters 0 to
     * 3000, 3000 to 6000 and 6000 to 7000.
     */
    private static final int MAX_LEN = 3000;
    /**
     * The one configuration shared by all calls; its fields are read on each log call, so a change
     * takes effect at once.
     */
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void v(Object... contents) {
        log(Log.VERBOSE, CONFIG.globalTag, contents);
    }

    public static void vTag(String tag, Object... contents) {
        log(Log.VERBOSE, tag, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, CONFIG.globalTag, contents);
    }

    public static void dTag(String tag, Object... contents) {
        log(Log.DEBUG, tag, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, CONFIG.globalTag, contents);
    }

    public static void iTag(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    public static void w(Object... contents) {
        log(Log.WARN, CONFIG.globalTag, contents);
    }

    public static void wTag(String tag, Object... contents) {
        log(Log.WARN, tag, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, CONFIG.globalTag, contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    private static void log(int priority, String tag, Object... contents) {
        if (!CONFIG.logSwitch) return;
        // A null or empty tag falls back to the global tag, so dTag(null, x) behaves like d(x).
        if (tag == null || tag.length() == 0) tag = CONFIG.globalTag;
        String msg = toMessage(contents);
        // Logcat cuts long lines, so the message goes out in chunks.
        for (int start = 0; start < msg.length() || start == 0; start += MAX_LEN) {
            // The start == 0 clause in the loop condition lets an empty message still print once:
            // end is 0, an empty line is written and the break below ends the loop.
            int end = Math.min(msg.length(), start + MAX_LEN);
            Log.println(priority, tag, msg.substring(start, end));
            if (end >= msg.length()) break;
        }
    }

    private static String toMessage(Object... contents) {
        // A null varargs array, as in d((Object[]) null), logs the text "null".
        if (contents == null) return "null";
        // A single content is used as it is; several are joined with one space, so d("a", 1, null)
        // logs "a 1 null".
        if (contents.length == 1) return toString(contents[0]);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(toString(contents[i]));
        }
        return sb.toString();
    }

    private static String toString(Object o) {
        if (o == null) return "null";
        // A Throwable is written as its full stack trace rather than its toString.
        if (o instanceof Throwable) return Log.getStackTraceString((Throwable) o);
        return o.toString();
    }

    public static final class Config {
        private boolean logSwitch = true;
        private String globalTag = "LogUtils";

        private Config() {
        }

        /**
         * Logging stays on for debuggable builds and is switched off for release builds.
         */
        public Config init(Application app) {
            // A null application leaves the switch and the global tag as they were.
            if (app != null) {
                // The switch follows the debuggable flag, and the package name replaces any global
                // tag set earlier.
                boolean debuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                logSwitch = debuggable;
                globalTag = app.getPackageName();
            }
            return this;
        }

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setGlobalTag(String tag) {
            // A null or empty tag is ignored, and the previous global tag stays.
            if (tag != null && tag.length() > 0) globalTag = tag;
            return this;
        }

        public boolean isLogSwitch() {
            return logSwitch;
        }
    }
}

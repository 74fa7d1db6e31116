// Stand-in for Android Startup (io.github.idisfkj:android-startup, not served): LoggerLevel, how
// much the startup manager logs.
package com.rousetime.android_startup.model;

public enum LoggerLevel {
    NONE, ERROR, DEBUG
}

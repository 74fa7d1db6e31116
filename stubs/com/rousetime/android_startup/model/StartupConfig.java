// Stand-in for Android Startup (not served): StartupConfig, log level, how long the main thread
// waits for blocking initializers, statistics switch and completion listener.
package com.rousetime.android_startup.model;

import com.rousetime.android_startup.StartupListener;

public class StartupConfig {
    private final LoggerLevel loggerLevel;
    private final long awaitTimeout;
    private final StartupListener listener;
    private final boolean openStatistics;

    private StartupConfig(Builder builder) {
        this.loggerLevel = builder.loggerLevel;
        this.awaitTimeout = builder.awaitTimeout;
        this.listener = builder.listener;
        this.openStatistics = builder.openStatistics;
    }

    public LoggerLevel getLoggerLevel() {
        return loggerLevel;
    }

    public long getAwaitTimeout() {
        return awaitTimeout;
    }

    public StartupListener getListener() {
        return listener;
    }

    public boolean getOpenStatistic() {
        return openStatistics;
    }

    public static class Builder {
        private LoggerLevel loggerLevel = LoggerLevel.NONE;
        private long awaitTimeout = 10000L;
        private StartupListener listener;
        private boolean openStatistics = true;

        public Builder setLoggerLevel(LoggerLevel level) {
            this.loggerLevel = level;
            return this;
        }

        public Builder setAwaitTimeout(long timeoutMilliSeconds) {
            this.awaitTimeout = timeoutMilliSeconds;
            return this;
        }

        public Builder setListener(StartupListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOpenStatistics(boolean openStatistics) {
            this.openStatistics = openStatistics;
            return this;
        }

        public StartupConfig build() {
            return new StartupConfig(this);
        }
    }
}

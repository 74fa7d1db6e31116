/*
 * Logs named Facebook app events, with or without a parameter Bundle, through one shared
 * AppEventsLogger.
 */
package com.lee.module_base.utils;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

public class FacebookEvent {
    /**
     * Created when the class first loads, so AppUtils.getContext must already return a context by
     * the first getEvent call.
     */
    private static FacebookEvent event = new FacebookEvent();

    private AppEventsLogger logger;

    private FacebookEvent() {
        logger = AppEventsLogger.newLogger(AppUtils.getContext());
    }

    public static FacebookEvent getEvent() {
        return event;
    }

    public void pointEvent(String s){
        if (logger != null)
            logger.logEvent(s);
    }

    public void pointEvent(String s,Bundle parameters){
        if (logger != null)
            logger.logEvent(s,parameters);
    }
}

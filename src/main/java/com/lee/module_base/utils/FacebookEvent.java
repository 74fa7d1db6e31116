package com.lee.module_base.utils;

import android.os.Bundle;

import d3.n_2;

public class FacebookEvent {
    private static FacebookEvent event = new FacebookEvent();

    private n_2 logger;

    private FacebookEvent() {
        logger = n_2.d(AppUtils.getContext());
    }

    public static FacebookEvent getEvent() {
        return event;
    }

    public void pointEvent(String s){
        if (logger != null)
            logger.b(s);
    }

    public void pointEvent(String s,Bundle parameters){
        if (logger != null)
            logger.c(s,parameters);
    }
}

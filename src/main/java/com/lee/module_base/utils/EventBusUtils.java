package com.lee.module_base.utils;

import org.greenrobot.eventbus.c_2;

public class EventBusUtils {
    public static void register(Object object) {
        if (!c_2.c().j(object)) {
            c_2.c().q(object);
        }
    }

    public static void unregister(Object object) {
        if (c_2.c().j(object)) {
            c_2.c().t(object);
        }
    }

}

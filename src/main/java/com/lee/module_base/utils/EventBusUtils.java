/*
 * Guards registration on the default EventBus, so a repeated register or unregister on the same
 * object is ignored.
 */
package com.lee.module_base.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void register(Object object) {
        // EventBus throws when an object is registered twice, and this check lets callers register
        // more than once.
        if (!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public static void unregister(Object object) {
        if (EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

}

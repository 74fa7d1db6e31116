// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn, not served; its chat runs on
// Qiyu's servers). It keeps what the app gives it (app key, options, image loader, user info) and the
// unread-count listeners. There is no customer-service chat to open and no agent to send messages, so
// the unread count stays 0 and openServiceActivity only logs the request.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Unicorn {
    private static final String TAG = "UnicornStandIn";

    private static boolean initialized;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;
    private static boolean notificationEnabled = true;
    private static final List<UnreadCountChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private Unicorn() {
    }

    public static synchronized boolean init(Context context, String key, YSFOptions ysfOptions,
                                            UnicornImageLoader loader) {
        if (context == null || TextUtils.isEmpty(key)) {
            return false;
        }
        appKey = key;
        options = ysfOptions != null ? ysfOptions : new YSFOptions();
        imageLoader = loader;
        initialized = true;
        return true;
    }

    public static synchronized boolean isServiceAvailable() {
        return initialized;
    }

    public static synchronized boolean setUserInfo(YSFUserInfo info) {
        if (!initialized) {
            return false;
        }
        userInfo = info;
        return true;
    }

    public static synchronized void logout() {
        userInfo = null;
    }

    public static synchronized void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "customer service requested: title=" + title + ", source="
                + (source == null ? null : source.uri) + ", user=" + (userInfo == null ? null : userInfo.userId));
    }

    public static int getUnreadCount() {
        return 0;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (listener == null) {
            return;
        }
        if (add) {
            if (!LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        } else {
            LISTENERS.remove(listener);
        }
    }

    public static synchronized void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static synchronized UnicornImageLoader getImageLoader() {
        return imageLoader;
    }
}

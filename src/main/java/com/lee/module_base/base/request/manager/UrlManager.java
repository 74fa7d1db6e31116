package com.lee.module_base.base.request.manager;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.greendao.gen.HostUrlDataDao;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.base.db.bean.HostUrlData;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Key-to-URL map of every endpoint. It is filled at start-up from the bootstrap answer (or its
 * cached copy) and kept in memory, in SP ("url_" + key) and in the local table "host".
 */
public class UrlManager {

    private static final String TAG = "UrlManager";
    /** SP prefix of the single entries written at start-up. */
    private static final String SP_URL_PREFIX = "url_";
    /** navs key of the host that relative resource paths (images, animations) live on. */
    public static final String KEY_RESOURCE_HOST = "resource_host";

    private static final Map<String, String> urlMap = new ConcurrentHashMap<>();

    private UrlManager() {
    }

    /**
     * Absolute URL of the endpoint key, or "" when the key is unknown.
     */
    public static String getUrl(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        // Callers also hand over a full address (an H5 page); it passes through.
        if (key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        String url = urlMap.get(key);
        if (url == null) {
            // After a process restart the map may not be loaded yet; the start-up copy in SP
            // still holds every entry.
            url = SPUtils.getInstance().getString(SP_URL_PREFIX + key);
            if (!TextUtils.isEmpty(url)) {
                urlMap.put(key, url);
            }
        }
        if (TextUtils.isEmpty(url)) {
            LogUtils.eTag(TAG, "no url for key " + key);
            return "";
        }
        return url;
    }

    /**
     * Turns a relative resource path from a bean into an absolute URL on the resource host.
     * Absolute URLs pass through; empty input, or an unknown host, gives "".
     */
    public static String getRealHeadPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String host = getUrl(KEY_RESOURCE_HOST);
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        if (!host.endsWith("/") && !path.startsWith("/")) {
            return host + "/" + path;
        }
        return host + path;
    }

    /**
     * Whether the host is one that the start-up map points at (the app's own servers).
     */
    public static boolean isOwnHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String url : urlMap.values()) {
            if (host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds (or replaces) the given entries and keeps a copy in the local table for loadLocalUrl.
     */
    public static void put(Map<String, String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        final List<HostUrlData> rows = new ArrayList<>();
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            urlMap.put(entry.getKey(), entry.getValue());
            rows.add(new HostUrlData(entry.getKey(), entry.getValue()));
        }
        Schedulers.io().scheduleDirect(() -> {
            try {
                HostUrlDataDao dao = DBManager.getInstance().getDaoSession().getHostUrlDataDao();
                dao.insertOrReplaceInTx(rows);
            } catch (Exception e) {
                LogUtils.eTag(TAG, "save urls failed: " + e.getMessage());
            }
        });
    }

    /**
     * Loads the map last stored in the local table, off the main thread, then answers on the main
     * thread whether any URL is available.
     */
    public static void loadLocalUrl(final Function1<Boolean, Unit> callback) {
        Schedulers.io().scheduleDirect(() -> {
            boolean loaded = false;
            try {
                List<HostUrlData> rows = DBManager.getInstance().getDaoSession().getHostUrlDataDao().loadAll();
                for (HostUrlData row : rows) {
                    if (!TextUtils.isEmpty(row.getUrlName()) && !TextUtils.isEmpty(row.getUrlValue())) {
                        urlMap.put(row.getUrlName(), row.getUrlValue());
                        loaded = true;
                    }
                }
            } catch (Exception e) {
                LogUtils.eTag(TAG, "load local urls failed: " + e.getMessage());
            }
            final boolean result = loaded || !urlMap.isEmpty();
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.invoke(result));
            }
        });
    }
}

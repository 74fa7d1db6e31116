/*
 * Keeps a SharedPreferences cache of JSON strings whose keys carry the current app version code,
 * and empties it whenever that code changes. check must run first: it compares the code stored
 * under "appVersionCode" with the new one, saves the new one and clears the cache on a mismatch,
 * and sets the VERSION_CODE suffix that getCache, saveCache and removeCacheTemp append. For
 * example, with code 120, saveCache("static_price", json) writes "static_price_120".
 */
package com.lee.module_base.base.db;

import android.content.Context;

import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;

public class DataVersion {
    private static final String CACHE_NAME = "http_data_cache";
    public static final String PRICE = "static_price";

    /**
     * Until check runs this stays 0, so keys end in "_0".
     */
    private static int VERSION_CODE = 0;

    public static void check(int newVersionCode) {
        int oldVersionCode = SPUtils.getInstance().getInt("appVersionCode", 0);
        LogUtils.dTag("DataVersion","---->" + newVersionCode + "--" + oldVersionCode);
        if (oldVersionCode != newVersionCode) {
            VERSION_CODE = newVersionCode;
            SPUtils.getInstance().put("appVersionCode", newVersionCode);
            clearCache();
        } else {
            VERSION_CODE = oldVersionCode;
        }
    }

    public static void clearCache() {
        AppUtils.getContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    public static String getCache(String key) {
        // Returns "" when nothing is stored for the key under the current version.
        return AppUtils.getContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)
                .getString(key + "_" + VERSION_CODE, "");
    }

    public static void removeAll() {
        // Removing the stored code makes the next check read 0, so any nonzero code counts as
        // changed and clears the cache again.
        clearCache();
        SPUtils.getInstance().remove("appVersionCode");
    }

    public static void removeCacheTemp(String key) {
        AppUtils.getContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)
                .edit().remove(key + "_" + VERSION_CODE)
                .apply();
    }

    public static void saveCache(String key, String json) {
        AppUtils.getContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)
                .edit().putString(key + "_" + VERSION_CODE, json)
                .apply();
    }
}

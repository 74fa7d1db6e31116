package com.lee.module_base.utils;

import android.text.TextUtils;

/**
 * Helpers on resource urls.
 */
public final class UriUtil {

    private UriUtil() {
    }

    /**
     * The file name of a url: the last path segment without query or fragment ("" for none).
     */
    public static String getName(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }
}

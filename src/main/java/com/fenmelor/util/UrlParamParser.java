package com.fenmelor.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The query parameters of a URL (the commands web pages send through their links, such as
 * "action=recharge").
 */
public class UrlParamParser {

    /** The URL without its query. */
    public String baseUrl;
    /** The query parameters in order; the last value wins for a repeated name. */
    public final Map<String, String> params = new LinkedHashMap<>();

    public static UrlParamParser parseUrl(String url) {
        UrlParamParser parser = new UrlParamParser();
        if (TextUtils.isEmpty(url)) {
            return parser;
        }
        int query = url.indexOf('?');
        parser.baseUrl = query < 0 ? url : url.substring(0, query);
        if (query < 0) {
            return parser;
        }
        String part = url.substring(query + 1);
        int fragment = part.indexOf('#');
        if (fragment >= 0) {
            part = part.substring(0, fragment);
        }
        for (String pair : part.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            parser.params.put(Uri.decode(name), Uri.decode(value));
        }
        return parser;
    }
}

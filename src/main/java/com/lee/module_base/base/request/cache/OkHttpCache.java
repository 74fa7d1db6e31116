/*
 * Interceptor that chooses network or cache by connectivity. When online, it forces the network
 * and marks the response cacheable for five seconds. When offline, it forces the cache and copies
 * the request's cache directives onto the response.
 */
package com.lee.module_base.base.request.cache;

import androidx.annotation.NonNull;

import com.lee.module_base.utils.NetUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.CacheControl;
import okhttp3.Response;
import okhttp3.Interceptor;

public class OkHttpCache implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (NetUtils.isConnected()) {
            String cacheControl = "max-age=5";
            request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).header("Cache-Control", cacheControl).build();
        }else {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        // Read before proceeding, so the offline branch can put the forced-cache directives on the
        // response.
        String headerCacheControl = request.cacheControl().toString();
        Response response = chain.proceed(request);
        // Connectivity is checked again here, so this branch can differ from the one chosen for
        // the request.
        if (NetUtils.isConnected()) {
            return response.newBuilder().removeHeader("Pragma").removeHeader("Cache-Control").header("Cache-Control", "public,max-age=5").build();
        }else {
            return response.newBuilder().removeHeader("Pragma").removeHeader("Cache-Control").header("Cache-Control", headerCacheControl).build();
        }
    }
}

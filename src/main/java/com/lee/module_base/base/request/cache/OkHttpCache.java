package com.lee.module_base.base.request.cache;

import androidx.annotation.NonNull;

import com.lee.module_base.utils.NetUtils;

import java.io.IOException;

import nh.c0_2;
import nh.d_2;
import nh.e0_2;
import nh.x;

/**
 * Online, requests carry max-age=5 and responses become cacheable for 5 seconds; offline, the
 * rewritten request's header string is copied onto the response.
 */
public class OkHttpCache implements x {
    @Override
    public e0_2 intercept(@NonNull a_2 chain) throws IOException {
        c0_2 request = chain.request();
        if (NetUtils.isConnected()) {
            String cacheControl = "max-age=5";
            request = request.i().c(d_2.n).e("Cache-Control", cacheControl).b();
        }else {
            request = request.i().c(d_2.o).b();
        }
        String headerCacheControl = request.b().toString();
        e0_2 response = chain.b(request);
        if (NetUtils.isConnected()) {
            return response.u().r("Pragma").r("Cache-Control").j("Cache-Control", "public,max-age=5").c();
        }else {
            return response.u().r("Pragma").r("Cache-Control").j("Cache-Control", headerCacheControl).c();
        }
    }
}

/*
 * OkHttp interceptor that picks one timeout per call from the request body's media type. It
 * applies that timeout to connect, read and write through the chain, which overrides the client's
 * own timeouts for that call only.
 */
package com.lee.module_base.base.request.interceptor;

import androidx.annotation.NonNull;

import com.fenmelor.network.NetworkConfigs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Gives uploads (multipart or raw octet-stream bodies) the long upload/download timeout and every
 * other call the default one.
 */
public class TimeOutInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        int timeout = (int) (isUpload(request.body())
                ? NetworkConfigs.UPLOAD_DOWNLOAD_TIMEOUT : NetworkConfigs.DEFAULT_TIMEOUT);
        return chain.withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(timeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(timeout, TimeUnit.MILLISECONDS)
                .proceed(request);
    }

    private static boolean isUpload(RequestBody body) {
        if (body == null) {
            return false;
        }
        MediaType type = body.contentType();
        if (type == null) {
            return false;
        }
        return "multipart".equals(type.type())
                || ("application".equals(type.type()) && "octet-stream".equals(type.subtype()));
    }
}

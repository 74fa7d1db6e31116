package com.lee.module_base.base.request.manager;

import com.google.gson.Gson;
import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.base.request.RequestService;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.factory.NullOnEmptyConverterFactory;
import com.lee.module_base.base.request.factory.RxCallAdapterFactory;
import com.lee.module_base.base.request.interceptor.TimeOutInterceptor;
import com.lee.module_base.base.request.manager.dido.NetworkApi;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.widget.GsonTypeAdapterFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the legacy request contract RequestService (RxJava, Gson). Every method of the
 * contract takes its full URL, so the base URL below is only the syntactic one Retrofit needs.
 */
public class HttpManager {

    private static final String BASE_URL = "https://api.service.example/";
    private static final long TIMEOUT_MS = 15000;

    private static volatile HttpManager instance;

    private final RequestService service;

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    private HttpManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new TimeOutInterceptor());
        // The app's header and error-response interceptors, as registered at start-up for the
        // newer client, serve this one too.
        for (Interceptor interceptor : NetworkApi.INSTANCE.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        Gson gson = GsonUtil.getGson().newBuilder()
                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                // Must come before the Gson converter, so an empty body becomes null instead of a
                // parse error.
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new RxCallAdapterFactory())
                .build();
        service = retrofit.create(RequestService.class);
    }

    public RequestService getService() {
        return service;
    }

    /**
     * Unwraps the envelope. A non-zero code, or a success without data, reaches the subscriber as
     * an ApiException carrying code, server time, data and ext; RequestCallback turns code 0 back
     * into onSuccess(null).
     */
    public static class HttpRequestFunc<T> implements Function<BaseBean<T>, T> {
        @Override
        public T apply(BaseBean<T> bean) throws Exception {
            if (bean == null) {
                throw new ApiException(0, System.currentTimeMillis());
            }
            if (bean.code != 0 || bean.data == null) {
                throw new ApiException(bean.code, bean.timestamp, bean.data, bean.ext);
            }
            return bean.data;
        }
    }

    /**
     * Subscribes to its source on the IO scheduler, whatever thread subscribes to it.
     */
    public static class AsyncObservable<T> extends Observable<T> {
        private final Observable<T> source;

        public AsyncObservable(Observable<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribeOn(Schedulers.io()).subscribe(observer);
        }
    }
}

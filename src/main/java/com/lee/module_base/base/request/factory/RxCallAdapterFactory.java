/*
 * Call adapter factory that handles only Observable, Single and Completable return types. For
 * these it builds the RxJava2 adapter through a shared RxJava2CallAdapterFactory and wraps it in
 * RxCallAdapter. For any other type it returns null, so Retrofit asks the next factory.
 */
package com.lee.module_base.base.request.factory;

import androidx.annotation.NonNull;

import com.lee.module_base.base.request.adapter.RxCallAdapter;
import com.lee.module_base.utils.LogUtils;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 指定rxjava的CallAdapter
 */
public class RxCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Created once and shared by every instance of this factory.
     */
    private static final RxJava2CallAdapterFactory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();

    public RxCallAdapterFactory() {
    }

    @Override
    public CallAdapter get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // returnType Class<T>/Observable<T>/Single<T> ...
        Class<?> rawType = CallAdapter.Factory.getRawType(returnType);
        String canonicalName = rawType.getCanonicalName();//完整规范名称组合 包名和Class名
        // Single and Completable are matched by canonical name, while Observable is matched by
        // class identity.
        boolean isRxJava2Single = "io.reactivex.Single".equals(canonicalName);
        boolean isRxJava2Completable = "io.reactivex.Completable".equals(canonicalName);
        LogUtils.eTag("RxCallAdapterFactory", "canonicalName:" + canonicalName);

        if (rawType != Observable.class && !isRxJava2Single && !isRxJava2Completable) {
            return null;
        } else if (isRxJava2Completable) {
            return new RxCallAdapter(rxJavaCallAdapterFactory.get(returnType, annotations, retrofit));
        } else if (!(returnType instanceof ParameterizedType)) {
            String name = isRxJava2Single ? "Single" : "Observable";
            throw new IllegalStateException(name + " return type must be parameterized as " + name + "<Foo> or " + name + "<? extends Foo>");
        } else {
            return new RxCallAdapter(rxJavaCallAdapterFactory.get(returnType, annotations, retrofit));
        }
    }
}

/*
 * Reusable transformer, applied with compose(), that subscribes upstream on the RxJava io
 * scheduler and delivers every emission, error and completion on the Android main thread.
 */
package com.lee.module_base.base.request.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述 所有请求线程处理
 */
public class RxObservableTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

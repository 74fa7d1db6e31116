/*
 * Supplies one shared transformer that subscribes upstream on the IO scheduler and delivers
 * results on the Android main thread.
 */
package com.lee.module_base.base.request.helper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxMainHelper {

    public static final ObservableTransformer observable = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
    };


    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Unchecked cast of the single raw instance. It works for any T because the transformer
        // only switches threads.
        return (ObservableTransformer<T, T>) observable;
    }
}

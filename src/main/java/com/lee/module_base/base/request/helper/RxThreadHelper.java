/*
 * Supplies one shared transformer that keeps a stream entirely on the IO scheduler. RxMainHelper,
 * by contrast, delivers results on the main thread.
 */
package com.lee.module_base.base.request.helper;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxThreadHelper{

    public static final ObservableTransformer observable = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // Subscription, disposal and downstream delivery all use the same Schedulers.io() scheduler.
            return upstream
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
        }
    };


    /**
     * Returns the same raw instance for any T. The cast is unchecked, but switching threads leaves
     * the item type unchanged.
     */
    public static  <T> ObservableTransformer<T,T> applySchedulers(){
        return (ObservableTransformer<T, T>) observable;
    }

}

package com.lee.module_base.base.request.helper;

import dd.a_2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxThreadHelper{

    public static final ObservableTransformer observable = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // Subscription, disposal and downstream delivery all use the same a_2.b() scheduler.
            return upstream
                    .subscribeOn(a_2.b())
                    .unsubscribeOn(a_2.b())
                    .observeOn(a_2.b());
        }
    };


    /**
     * The unchecked cast is sound because the transformer keeps the element type.
     */
    public static  <T> ObservableTransformer<T,T> applySchedulers(){
        return (ObservableTransformer<T, T>) observable;
    }

}

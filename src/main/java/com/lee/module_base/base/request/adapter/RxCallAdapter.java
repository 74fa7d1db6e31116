/*
 * Retrofit call adapter that wraps another adapter and reports that adapter's response type. Each
 * Observable it adapts is passed through RxObservableTransformer before the caller receives it, so
 * every wrapped call gets the same processing.
 */
package com.lee.module_base.base.request.adapter;

import androidx.annotation.NonNull;

import com.lee.module_base.base.request.transformer.RxObservableTransformer;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class RxCallAdapter implements CallAdapter {
    public CallAdapter adapter;

    public RxCallAdapter(CallAdapter adapter) {
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public Type responseType() {
        return adapter.responseType();
    }

    @NonNull
    @Override
    public Observable<?> adapt(@NonNull Call call) {
        return ((Observable)adapter.adapt(call)).compose(new RxObservableTransformer());
    }
}

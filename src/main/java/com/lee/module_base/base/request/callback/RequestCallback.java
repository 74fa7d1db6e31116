/*
 * Observer base for API requests that maps stream events to two abstract callbacks. Each onNext
 * goes to onSuccess. Each error is normalized to an ApiException and sent to
 * onError(ApiException). onComplete and onSubscribe do nothing.
 */
package com.lee.module_base.base.request.callback;

import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import android.util.Log;

public abstract class RequestCallback<T> implements Observer<T> {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ApiException baseError;
        if (e instanceof ApiException && ((ApiException) e).getCode() == 0) {
            //code为0时按无数据的成功处理
            onSuccess(null);
            return;
        }
        // Any throwable that is not an ApiException is logged with its stack trace and wrapped as
        // code -9 with its localized message.
        if (!(e instanceof ApiException)) {
            LogUtils.e("dido-Throwable", Log.getStackTraceString(e));
            LogUtils.e("dido-Throwable", e.getMessage());
            baseError = new ApiException(-9, e.getLocalizedMessage());

            LogUtils.e("dido-exception", baseError.getLocalizedMessage());
        } else {
            baseError = (ApiException) e;
        }
        try {
            LogUtils.e("dido-exception", baseError.getLocalizedMessage() + "  code=" + baseError.getCode());
            // Resolves to the abstract ApiException overload because of baseError's static type;
            // anything it throws is logged and then swallowed.
            onError(baseError);
        } catch (Exception exception) {
            LogUtils.e("dido-exception", Log.getStackTraceString(exception));
        }
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
    /**
     * Receives each emitted item, or null when an ApiException with code 0 arrives.
     */
    public abstract void onSuccess(T data);
    /**
     * Receives every error except code 0; errors that are not ApiException arrive as code -9.
     */
    public abstract void onError(ApiException bean);

}

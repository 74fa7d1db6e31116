/*
 * Observer base for uploads that adds an onLoading progress hook to the success and error
 * callbacks. Errors pass through parseException before they reach onError(ApiException), and items
 * go to onSuccess.
 */
package com.lee.module_base.base.request.callback;

import android.text.TextUtils;

import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.DateTimeUtils;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public abstract class UploadCallback<T> implements Observer<T> {
    public UploadCallback () {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Does nothing by default. Override it to receive the percentage posted by the UploadBody
     * handler.
     */
    public void onLoading(int value) {

    }

    @Override
    public void onComplete() {
    }

    private void parseException(final Throwable e) {
        ApiException baseError;

        if (e instanceof ApiException && ((ApiException) e).getCode() == 0) {
            //code为0时按无数据的成功处理
            onSuccess(null);
            return;
        }
        // Any throwable that is not an ApiException becomes code -9, with the current time from
        // DateTimeUtils.getNowMills as its request time and no message.
        if (!(e instanceof ApiException)) {
            BaseBean error = new BaseBean();
            error.code = -9;
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                error.data = e.getMessage();
            }
            baseError = new ApiException(-9, DateTimeUtils.getNowMills());
        } else {
            baseError = (ApiException) e;
        }
        onError(baseError);
    }

    @Override
    public void onError(Throwable e) {
        parseException(e);
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    /**
     * Also called with null when the error is an ApiException with code 0.
     */
    public abstract void onSuccess(T data);
    public abstract void onError(ApiException bean);

}

/*
 * Holds the live count of online chat-room users for the main screen. fetchRegionLineUser asks
 * GameRequest for the count and posts it to regionLineUser, which the screen observes.
 */
package com.fenmelor.home.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.base.event.SingleLiveEvent;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

public class MainActivityModel extends BaseViewModel {

    // 聊天室线上人数
    public MutableLiveData<Integer> regionLineUser = new SingleLiveEvent<>();

    public MainActivityModel(@NonNull Application application) {
        super(application);
    }

    //获取聊天室在线人数
    public void fetchRegionLineUser() {
        // A successful reply is posted as-is and may be null. Errors are dropped, so observers
        // receive nothing and keep the last value they had.
        GameRequest.getRegionLineUser(new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                regionLineUser.postValue(response);
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }
}

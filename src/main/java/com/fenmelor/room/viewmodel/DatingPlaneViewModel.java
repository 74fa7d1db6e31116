/*
 * Sends a dating-plane message for a room through RoomRequest.sendCostDatingPlane. A successful
 * response goes to sendCost. A failure posts 0 to sendNormal and then the exception to
 * errorMessage.
 */
package com.fenmelor.room.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.room.DatingPlaneCostBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

public class DatingPlaneViewModel extends BaseViewModel {
    /**
     * In this class it only ever receives 0L, on a failed send.
     */
    public MutableLiveData<Long> sendNormal = new MutableLiveData<>();
    public MutableLiveData<DatingPlaneCostBean> sendCost = new MutableLiveData<>();
    public MutableLiveData<ApiException> errorMessage = new MutableLiveData<>();

    public DatingPlaneViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 发送约会飞机，
     */
    public void sendCostPlane(long roomId, String message) {
        // The room id and message are passed unchanged; no validation is done here.
        RoomRequest.sendCostDatingPlane(roomId, message, new RequestCallback<DatingPlaneCostBean>() {
            @Override
            public void onError(ApiException e) {
                // sendNormal is posted before errorMessage, so an observer of sendNormal may run
                // before the error arrives.
                sendNormal.postValue(0L);
                errorMessage.postValue(e);
            }

            @Override
            public void onSuccess(DatingPlaneCostBean data) {
                sendCost.postValue(data);
            }
        });
    }

    /**
     * 发送约会飞机，
     */
    public void sendPlane(long roomId, String message) {
        // Makes the same request as sendCostPlane and posts to the same LiveData fields, so a
        // result carries no sign of which method was called.
        RoomRequest.sendCostDatingPlane(roomId, message, new RequestCallback<DatingPlaneCostBean>() {
            @Override
            public void onError(ApiException e) {
                sendNormal.postValue(0L);
                errorMessage.postValue(e);
            }

            @Override
            public void onSuccess(DatingPlaneCostBean data) {
                sendCost.postValue(data);
            }
        });
    }
}
